/*
 * Completion screen for a mode change. On creation it writes a reset preference whose value
 * depends on the stored gamemode ("1" gives one fixed string, anything else another), saves it,
 * plays the shared buy sound and posts one message to a new handler. GameMode.loadSounds must have
 * run first, because the sound plays through GameMode's static pool. Back sets
 * GameModeConfirm.modeChanged, which that class checks in onActivityResult, before finishing.
 */
package com.talrador.hema;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.talrador.hemagrow.R;

public class GameModeChangeOk extends Activity{

	PrefsHelper store;
	ImageView completeButton;
	boolean done = true;

	void initViews(){
		completeButton = (ImageView)findViewById(R.id.btn_mode_complete);
		completeButton.setOnClickListener(new GameModeChangeOkClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamemodecomplete); 
		
		store = new PrefsHelper(getApplicationContext());
		String currentGameMode = store.getString("gamemode", "1");
		if(currentGameMode.equals("1")){
			store.putString("reset", "12345");
			store.save();
		}
		else{
			store.putString("reset", "12345789");
			store.save();
		}
		
		GameMode.playBuyOkSound();
		initViews();
		
		Handler refresh = new GameModeChangeOkRefreshHandler(this);
		refresh.sendMessage(refresh.obtainMessage());
		
	}

	
	@Override
	public void onBackPressed() {
		GameModeConfirm.modeChanged = true;
		finish();
		Handler refresh = new GameModeChangeOkCloseHandler(this);
		refresh.sendMessage(refresh.obtainMessage());
	}
}
