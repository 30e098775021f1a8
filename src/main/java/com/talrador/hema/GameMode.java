/*
 * Mode picker with two radio buttons, kept exclusive by cross listeners and preselected from the
 * stored gamemode: "1" checks the first, and any other value checks the second. It also owns three
 * static SoundPools that other screens play through the static play methods, so loadSounds must
 * have run in some instance before those methods are called. The launching intent's login extra
 * decides whether results and the back key touch GamePage.exitRequested, and whether back finishes
 * this screen. The static shouldFinish flag, which GameModeConfirm also writes, lets a returning
 * result close this screen.
 */
package com.talrador.hema;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.talrador.hemagrow.R;

public class GameMode extends Activity{

	PrefsHelper store;
	String loginFlag;
	
	
	RadioButton modeOneRadio;
	RadioButton modeTwoRadio;
	
	ImageView okButton;
	ImageView cancelButton;
	static boolean shouldFinish = false;
	
	private static SoundPool buttonSound;
	private static int buttonSoundId;
	
	private static SoundPool cancelSound;
	private static int cancelSoundId;
	
	private static SoundPool buyOkSound;
	private static int buyOkSoundId;
	
	/**
	 * Rate 1.6 plays the clip 60 percent faster than recorded, at volume 0.8 on both channels,
	 * with no loop and priority 0.
	 */
	public static void playButtonSound(){
		buttonSound.play(buttonSoundId, 0.8f, 0.8f, 0, 0, 1.6f);
	}
	
	public static void playCancelSound(){
		cancelSound.play(cancelSoundId, 0.8f, 0.8f, 0, 0, 1.6f);
	}
	
	public static void playBuyOkSound(){
		buyOkSound.play(buyOkSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
	}
	

	void initViews(){
		
		modeOneRadio = (RadioButton)findViewById(R.id.radio1);
		modeTwoRadio = (RadioButton)findViewById(R.id.radio2);
		
		modeOneRadio.setOnCheckedChangeListener(new GameModeUncheckTwoListener(this));
		modeTwoRadio.setOnCheckedChangeListener(new GameModeUncheckOneListener(this));
		
		// The save listener receives the mode as it was stored when the screen opened, not the
		// radio state at the moment it is clicked.
		String gamemode = store.getString("gamemode", "1");
		
		if(gamemode.equals("1")){
			modeOneRadio.setChecked(true);
		}
		else{
			modeTwoRadio.setChecked(true);
		}
		
		
		okButton = (ImageView)findViewById(R.id.btn_mode_ok);
		okButton.setOnClickListener(new GameModeSaveClickListener(this, gamemode));
		
		cancelButton = (ImageView)findViewById(R.id.btn_mode_no);
		cancelButton.setOnClickListener(new GameModeCancelClickListener(this));
		
		
	}
	
	
	/**
	 * The pools are static and shared, so any left by an earlier instance are released before they
	 * are replaced. SoundPool loads are asynchronous, so a play call made right after this may
	 * find the sample not yet ready.
	 */
	public void loadSounds(){
		if(buttonSound != null) buttonSound.release();
		if(cancelSound != null) cancelSound.release();
		if(buyOkSound != null) buyOkSound.release();
		buttonSound = new SoundPool(5, AudioManager.STREAM_MUSIC,0);
		buttonSoundId = buttonSound.load(this, R.raw.sound_button,1);
		
		cancelSound = new SoundPool(5, AudioManager.STREAM_MUSIC,0);
		cancelSoundId = cancelSound.load(this, R.raw.sound_cancel,1);
		
		buyOkSound = new SoundPool(5, AudioManager.STREAM_MUSIC,0);
		buyOkSoundId = buyOkSound.load(this, R.raw.sound_buyok,1);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamemode); 
		
		store = new PrefsHelper(getApplicationContext());
		
		loadSounds();
		
		loginFlag = getIntent().getStringExtra("login");
		
		initViews();
		
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any login value other than "1" sets the exit flag whenever a launched screen returns;
		// requestCode and resultCode are not checked.
		if(!loginFlag.equals("1")){
			GamePage.exitRequested = true;
		}
		if(shouldFinish){
			finish();
		}
	}

	
	@Override
	public void onBackPressed() {
		System.out.println(loginFlag);
		// With login "1", back neither clears the flag nor finishes; only the handler message is
		// sent.
		if(!loginFlag.equals("1")){
			System.out.println("백키~");
			GamePage.exitRequested = false;
		}
		if(!loginFlag.equals("1")){
			finish();
		}
		Handler refresh = new GameModeRefreshHandler(this);
		refresh.sendMessage(refresh.obtainMessage());
	}
}
