/*
 * Signs a player in. onCreate stops if launching su succeeds; otherwise it maps the locale to
 * languageCode, may open GameMode first for Korean users, then binds views and loads sounds.
 * initViews fills the ID and password fields from preferences and starts a LoginRequestThread at
 * once when either field is non-empty. saveUserData copies a userData array into preferences,
 * choosing between copying and resetting by the stored reset and gamemode values. The SoundPools
 * are static, so the play methods can be called from any class once loadSounds has run.
 */
package com.talrador.hema;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talrador.hemagrow.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LoginPage extends Activity{

	ImageView loginButton;
	ImageView newUserButton;
	EditText idField;
	EditText pwField;
	LinearLayout background;
	/**
	 * Static and set in onCreate: 1 for Korean, 2 for Japanese, 3 for any other locale language;
	 * saveUserData branches on it.
	 */
	static int languageCode;
	String language;
	/**
	 * Fields read by saveUserData: 1 id, 3 grade, 4 weight, 5 gold, 6 to 15 item1 to item10, 16 to
	 * 19 itemC1 to itemC4, and 21 the reset value; index 21 is read only when languageCode is 1.
	 */
	String[] userData;
	/**
	 * The literal string "null" means no ID was returned; onActivityResult fills the ID field only
	 * when the value differs from it.
	 */
	static String returnedId = "null";
	Handler handler = new Handler();
	PrefsHelper prefs;
	
	// SOUND EFFECTS
	private static SoundPool buttonSound;
	/**
	 * Static, so one set of pools is shared by all instances; loadSounds releases an old pool
	 * before replacing it.
	 */
	private static int buttonSoundId;
	private static SoundPool cancelSound;
	private static int cancelSoundId;
	private static SoundPool buyOkSound;
	private static int buyOkSoundId;
	
	/**
	 * Plays at volume 0.8 on both channels, priority 0, no loop, and rate 1.6, so faster and
	 * higher than recorded. The pool starts null, so loadSounds must have run first.
	 */
	public static void playButtonSound(){
		buttonSound.play(buttonSoundId, 0.8f, 0.8f, 0, 0, 1.6f);
	}
	
	/**
	 * Same playback settings as playButtonSound, on the cancel pool.
	 */
	public static void playCancelSound(){
		cancelSound.play(cancelSoundId, 0.8f, 0.8f, 0, 0, 1.6f);
	}
	
	/**
	 * Returns the MD5 digest of s as 32 lowercase hex characters, or null if MD5 is unavailable;
	 * getBytes uses the platform default charset, which decides how non-ASCII input is hashed.
	 */
	public String md5(String s){
		
	    MessageDigest mdAlgorithm;
	    StringBuffer hexString = new StringBuffer();

	    try
	    {
	      mdAlgorithm = MessageDigest.getInstance("MD5");
	      mdAlgorithm.update(s.getBytes());

	      byte[] digest = mdAlgorithm.digest();

	       for (int i = 0; i < digest.length; i++)
	        {
	          // Masking with 0xFF turns a negative byte such as -1 into 255, giving "ff" rather
	          // than a sign-extended value.
	          s = Integer.toHexString(0xFF & digest[i]);

	         // Single-digit values are padded so each byte adds exactly two characters: 0x0A gives
	         // "a", which is stored as "0a".
	         if (s.length() == 1)
	            s = "0" + s;

	          hexString.append(s);
	        }

	      return hexString.toString();
	    }
	    catch (NoSuchAlgorithmException e)
	    {
	      e.printStackTrace();
	    }
	    
		return null;
	}
	
	/**
	 * Needs prefs and language to be set first, as onCreate does before calling it.
	 */
	void initViews(){
		// 리소스들 바인딩 및 클릭리스너 등록
		background = (LinearLayout)findViewById(R.id.login_back);
		
		idField = (EditText) findViewById(R.id.edit_id);
		idField.setText(prefs.getString("id", ""));
		
		pwField = (EditText) findViewById(R.id.edit_pw);
		pwField.setText(prefs.getString("pw", ""));
		
		loginButton = (ImageView)findViewById(R.id.btn_Login);
		// Auto-login runs when at least one saved field is non-empty; a saved ID with an empty
		// password still logs in. It starts before the button listener is attached.
		if(!(idField.getText().toString().equals("") && pwField.getText().toString().equals(""))){
			login();
		}
		loginButton.setOnClickListener(new LoginButtonListener(this));
		
		newUserButton = (ImageView)findViewById(R.id.btn_new_user);
		newUserButton.setOnClickListener(new SignUpButtonListener(this));
		
		// Korean keeps the layout background; Japanese and every other language swap in their own
		// login image.
		if(!language.equals("ko")){
			if(language.equals("ja")) {
				background.setBackgroundResource(R.drawable.img_login_ja);
			}
			else {
				background.setBackgroundResource(R.drawable.img_login_en);
			}
		}
		
	}
	
	/**
	 * The request runs on a separate LoginRequestThread, so this returns at once.
	 */
	void login(){
		// 로그인 작업 수행
		new LoginRequestThread(this).start();
	}
	
	/**
	 * Needs userData to hold at least 20 entries, or 22 when languageCode is 1.
	 */
	void saveUserData(){
		// userData로 전달받은 Array를 파싱해서 sp에 저장해놓음.
		prefs.putString("id", userData[1]);
		
		// Only for Korean users is the server reset value at index 21 compared with the stored
		// one, which defaults to "999" when none is saved; other languages always copy the server
		// data.
		if(languageCode == 1){
			if(userData[21].equals(prefs.getString("reset", "999"))){
				prefs.putString("grade", userData[3]);
				prefs.putString("weight", userData[4]);
				prefs.putString("itemC1", userData[16]);
				prefs.putString("itemC2", userData[17]);
				prefs.putString("gold", userData[5]);
				prefs.putString("item1", userData[6]);
				prefs.putString("item2", userData[7]);
				prefs.putString("item3", userData[8]);
				prefs.putString("item4", userData[9]);
				prefs.putString("item5", userData[10]);
				prefs.putString("item6", userData[11]);
				prefs.putString("item7", userData[12]);
				prefs.putString("item8", userData[13]);
				prefs.putString("item9", userData[14]);
				prefs.putString("item10", userData[15]);
				prefs.putString("itemC3", userData[18]);
				prefs.putString("itemC4", userData[19]);
				prefs.save();
			} else {
				// reset 값이 다를 때: 게임모드 1이면 전달받은 데이터를 저장하고,
				// 아니면 새 reset 값을 저장하고 데이터를 초기화함.
				if(prefs.getString("gamemode", "1").equals("1")){
					prefs.putString("grade", userData[3]);
					prefs.putString("weight", userData[4]);
					prefs.putString("itemC1", userData[16]);
					prefs.putString("itemC2", userData[17]);
					prefs.putString("gold", userData[5]);
					prefs.putString("item1", userData[6]);
					prefs.putString("item2", userData[7]);
					prefs.putString("item3", userData[8]);
					prefs.putString("item4", userData[9]);
					prefs.putString("item5", userData[10]);
					prefs.putString("item6", userData[11]);
					prefs.putString("item7", userData[12]);
					prefs.putString("item8", userData[13]);
					prefs.putString("item9", userData[14]);
					prefs.putString("item10", userData[15]);
					prefs.putString("itemC3", userData[18]);
					prefs.putString("itemC4", userData[19]);
					prefs.save();
				} else {
					// The new reset value is stored, so the next login with that value takes the
					// copy path; grade, weight, the die counters, gold and every item go back to
					// starting values.
					prefs.putString("reset", userData[21]);
					prefs.putString("grade", "아기해마");
					prefs.putString("weight", "0.1");
					prefs.putString("itemC1", "0");
					prefs.putString("itemC2", "0");
					prefs.putString("die4", "0");
					prefs.putString("die5", "0");
					prefs.putString("die6", "0");
					prefs.putString("die7", "0");
					prefs.putString("die8", "0");
					prefs.putString("die9", "0");
					prefs.putString("die10", "0");
					prefs.putString("die11", "0");
					prefs.putString("gold", "0");
					prefs.putString("item1", "0");
					prefs.putString("item2", "0");
					prefs.putString("item3", "0");
					prefs.putString("item4", "0");
					prefs.putString("item5", "0");
					prefs.putString("item6", "0");
					prefs.putString("item7", "0");
					prefs.putString("item8", "0");
					prefs.putString("item9", "0");
					prefs.putString("item10", "0");
					prefs.putString("itemC3", "0");
					prefs.putString("itemC4", "0");
					prefs.save();
				}
				
			}
		} else {
			prefs.putString("grade", userData[3]);
			prefs.putString("weight", userData[4]);
			prefs.putString("itemC1", userData[16]);
			prefs.putString("itemC2", userData[17]);
			prefs.putString("gold", userData[5]);
			prefs.putString("item1", userData[6]);
			prefs.putString("item2", userData[7]);
			prefs.putString("item3", userData[8]);
			prefs.putString("item4", userData[9]);
			prefs.putString("item5", userData[10]);
			prefs.putString("item6", userData[11]);
			prefs.putString("item7", userData[12]);
			prefs.putString("item8", userData[13]);
			prefs.putString("item9", userData[14]);
			prefs.putString("item10", userData[15]);
			prefs.putString("itemC3", userData[18]);
			prefs.putString("itemC4", userData[19]);
			prefs.save();
		}
	}
	
	/**
	 * Each pool allows up to 5 simultaneous streams on the music stream; SoundPool loads
	 * asynchronously, so a play call right after this may be silent until loading finishes.
	 */
	public void loadSounds(){
		// load button sound
		if(buttonSound != null) buttonSound.release();
		buttonSound = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		buttonSoundId = buttonSound.load(this, R.raw.sound_button, 1);
		
		// load cancel sound
		if(cancelSound != null) cancelSound.release();
		cancelSound = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		cancelSoundId = cancelSound.load(this, R.raw.sound_cancel, 1);
		
		// load buyOk sound
		if(buyOkSound != null) buyOkSound.release();
		buyOkSound = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		buyOkSoundId = buyOkSound.load(this, R.raw.sound_buyok, 1);
	}
	
	/**
	 * Request and result codes are ignored; only the static returnedId decides whether the ID
	 * field changes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 전달받은 아이디가 있으면 아이디 입력란에 채움.
		
		if(!(returnedId.equals("null"))){
			idField.setText(returnedId);
		}
	}

	@Override 
	public void onBackPressed(){
		// finish runs first; sendMessage only queues the message, so the cancel-sound handler's
		// work runs after this method returns.
		finish();
		Handler logback = new LoginCancelSoundHandler(this);
		logback.sendMessage(logback.obtainMessage());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loginpage);
		
		prefs = new PrefsHelper(getApplicationContext());
		
// ROOTING banner code
		boolean root = false;
		
		// If starting su throws, root stays false; if it starts, the process is destroyed at once
		// and the device counts as rooted.
		try {
		     Runtime.getRuntime().exec("su").destroy();
		     root = true;
		} catch (Exception e) { }
		
		// On a rooted device a toast is shown and the activity finishes without binding views or
		// loading sounds.
		if(root == true){
			 Toast.makeText(getApplicationContext(), "Rooting Device is banned.", Toast.LENGTH_SHORT).show();
			 finish();
		} else {			 
			
			// languages
			language = getResources().getConfiguration().locale.getLanguage();
			System.out.println(language);
			if( language.equals("ko")){
				languageCode = 1;
				// 저장된 게임모드가 없으면(기본값 5) login extra와 함께 게임모드 화면 호출
				if(prefs.getString("gamemode", "5").equals("5")){
					Intent intent = new Intent(this, GameMode.class);
					intent.putExtra("login", "1");
					startActivity(intent);
				}
			} else if(language.equals("ja")){
				languageCode = 2;
			} else {
				languageCode = 3;
			}
			// initViews may start auto-login before loadSounds has run.
			initViews();
			loadSounds();
			
		}
	}
}
