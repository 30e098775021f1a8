/*
 * Shows a level-up notice with a single confirm image button. onCreate queues a message to
 * NeedLevelUpHandler and then sets up the button, choosing its image from GamePage.languageCode. A
 * back press finishes the activity and queues a message to NeedLevelUpResultHandler.
 */
package com.talrador.hema;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.talrador.hemagrow.R;

public class NeedLevelUp extends Activity {
	ImageView levelUpButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.needlevelup);

		Handler stopHandler = new NeedLevelUpHandler(this);
		stopHandler.sendMessage(stopHandler.obtainMessage());
		initButton();


	}

	void initButton() {
		levelUpButton = (ImageView) findViewById(R.id.btn_need_level);
		levelUpButton.setOnClickListener(new NeedLevelUpCloseListener(this));
		

		// Code 1 keeps whatever image the layout sets; any code other than 1 or 2 gets the English
		// image.
		if(GamePage.languageCode==1) //한국어
		{

		}
		else if(GamePage.languageCode==2) //일본어
		{
			levelUpButton.setImageResource(R.drawable.btn_confirm_ja);
		}
		else //영어
		{
			levelUpButton.setImageResource(R.drawable.btn_confirm_en);
		}

	}
	
	@Override
	public void onBackPressed() {
		finish();
		Handler handler = new NeedLevelUpResultHandler(this);
		handler.sendMessage(handler.obtainMessage());

	}

}
