/*
 * Shows the purchase-completed screen and sends one message to a BuyCompleteHandler as soon as the
 * screen is created. It sets the OK button image from GamePage.languageCode, and Back closes the
 * screen and sends one message to a FlushPageHandler.
 */
package com.talrador.hema;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.talrador.hemagrow.R;

public class BuyComplete extends Activity {
	ImageView okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buycomplete);

		// The message is sent from onCreate, so it goes out every time the activity is created,
		// including after recreation.
		Handler handler = new BuyCompleteHandler(this);
		handler.sendMessage(handler.obtainMessage());
		initButton();

	}

	void initButton() {
		okButton = (ImageView) findViewById(R.id.btn_buy_complete);
		okButton.setOnClickListener(new BuyCompleteClickListener(this));
		
		if(GamePage.languageCode==1) //한국어
		{

		}
		else if(GamePage.languageCode==2) //일본어
		{
			okButton.setImageResource(R.drawable.btn_confirm_ja);
		}
		else //영어
		{
			okButton.setImageResource(R.drawable.btn_confirm_en);
		}

	}
	
	@Override
	public void onBackPressed() {
		// finish() only schedules the close, so the message below is still sent.
		finish();
		Handler handler = new FlushPageHandler(this);
		handler.sendMessage(handler.obtainMessage());

	}

}
