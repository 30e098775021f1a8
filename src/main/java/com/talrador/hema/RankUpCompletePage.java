/*
 * Confirms that a rank submission is done. onCreate loads preferences and sets the confirm
 * button's image from GamePage.languageCode, then queues a message to RankUpCompleteHandler. A
 * back press finishes the activity and queues one to RankUpCompleteFinishHandler.
 */
package com.talrador.hema;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.talrador.hemagrow.R;

public class RankUpCompletePage extends Activity {
	ImageView okButton;
	PrefsHelper settings;
	/**
	 * Starts as true; nothing in this class changes it.
	 */
	boolean completed = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rankupcomplete);
		settings = new PrefsHelper(getApplicationContext());

		initButton();

		Handler rankHandler = new RankUpCompleteHandler(this);
		// The message is queued after initButton, and it is handled only after onCreate returns,
		// so the button already exists when the handler runs.
		rankHandler.sendMessage(rankHandler.obtainMessage());
	}

	void initButton() {
		okButton = (ImageView) findViewById(R.id.btn_r_complete);
		okButton.setOnClickListener(new RankUpCompleteCloseListener(this));
		
		// Code 1 keeps the layout's image; any code other than 1 or 2 gets the English image.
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
		finish();
		Handler handler = new RankUpCompleteFinishHandler(this);
		handler.sendMessage(handler.obtainMessage());

	}
}
