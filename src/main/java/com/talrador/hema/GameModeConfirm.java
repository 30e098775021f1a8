/*
 * Confirmation screen for a game mode change; its two buttons get their listeners in initViews.
 * The static modeChanged flag, set by GameModeChangeOk's back key, makes any returning activity
 * result finish this screen. Back clears GameMode.shouldFinish, so GameMode's onActivityResult
 * will not finish the picker, and then finishes and posts one message to a new handler.
 */
package com.talrador.hema;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.talrador.hemagrow.R;

public class GameModeConfirm extends Activity{

	PrefsHelper store;
	ImageView okButton;
	ImageView cancelButton;
	static boolean modeChanged = false;
	

	void initViews(){
		
		okButton = (ImageView)findViewById(R.id.btn_modechange_ok);
		okButton.setOnClickListener(new GameModeConfirmClickListener(this));
		cancelButton = (ImageView)findViewById(R.id.btn_modechange_no);
		cancelButton.setOnClickListener(new GameModeConfirmNoListener(this));
		
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamemodeconfirm); 
		
		store = new PrefsHelper(getApplicationContext());
		
		initViews();
		
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(modeChanged){
			finish();
		}
	}


	@Override
	public void onBackPressed() {
		GameMode.shouldFinish = false;
		finish();
		Handler refresh = new GameModeConfirmRefreshHandler(this);
		refresh.sendMessage(refresh.obtainMessage());
	}
}
