/*
 * Tells the player they lack gold. onCreate sets up a confirm button whose image follows
 * GamePage.languageCode, then plays GamePage's shared need-gold sound. A back press finishes the
 * activity and queues a message to NotEnoughGoldHandler.
 */
package com.talrador.hema;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.talrador.hemagrow.R;

public class NotEnoughGold extends Activity {
	ImageView okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notenoughgold);

		initButton();
		GamePage.playNeedGoldLevelSound();

	}

	void initButton() {
		okButton = (ImageView) findViewById(R.id.btn_not_gold);
		okButton.setOnClickListener(new NotEnoughGoldCloseListener(this));
		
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
		Handler handler = new NotEnoughGoldHandler(this);
		handler.sendMessage(handler.obtainMessage());

	}

}
