/*
 * Shows a two-button review prompt. The OK button is handled by GameUpdater and the other by
 * ReviewCloseListener, and button text depends on GamePage.languageCode. A back press finishes the
 * activity and queues a message to ReviewHandler.
 */
package com.talrador.hema;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import com.talrador.hemagrow.R;

public class ReviewPage extends Activity {
	Button okButton;
	Button noButton;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reviewpage);
		initButtons();
	}

	void initButtons() {
		okButton = (Button) findViewById(R.id.btn_review_ok);
		okButton.setOnClickListener(new GameUpdater(this));
		noButton = (Button) findViewById(R.id.btn_review_no);
		noButton.setOnClickListener(new ReviewCloseListener(this));
		
		// Codes 2 and any other value both load review1 and review2; Android picks each string's
		// variant by device locale, not by languageCode. Only code 1 differs, keeping the layout's
		// own text.
		if(GamePage.languageCode==1) //한국어
		{

		}
		else if(GamePage.languageCode==2) //일본어
		{
			okButton.setText(getResources().getString(R.string.review1));
			noButton.setText(getResources().getString(R.string.review2));
		}
		else //영어
		{
			okButton.setText(getResources().getString(R.string.review1));
			noButton.setText(getResources().getString(R.string.review2));
		}
	}


	@Override
	public void onBackPressed() {

		finish();
		Handler handler = new ReviewHandler(this);
		handler.sendMessage(handler.obtainMessage());

		return;

	}
}
