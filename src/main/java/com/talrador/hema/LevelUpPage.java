/*
 * Runs a timed level-up screen. onCreate binds the views, picks a size scale from
 * MyGameView.screenWidth, and starts a LevelUpTickThread with a LevelUpPageTickHandler, while
 * animateLevelUp advances a step counter by one stage per call. The first stages append the
 * level-up strings and post sound handlers, the middle stages grow the image, and a pause follows.
 * The last stage shows the confirm button and applies the stored grade. That stage writes to
 * GamePage's static grade and weight views and to preferences, then calls MyGameView.restartLevel,
 * so GamePage must already have created those views.
 */
package com.talrador.hema;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrador.hemagrow.R;

public class LevelUpPage extends Activity {

	PrefsHelper prefs;
	ImageView upImage;
	TextView levelUpText;
	/**
	 * True from creation until the final stage of animateLevelUp clears it; nothing in this class
	 * sets it back.
	 */
	boolean inProgress = true;
	/**
	 * Holds the intro strings; each early stage appends to it and redisplays the whole text, not
	 * only the new part.
	 */
	String messageText = "";
	/**
	 * Multiplier for the growing image size, set once in onCreate.
	 */
	float scale;
	/**
	 * Set to 3 during the growth stage and back to 1000 at the end; this class only writes it.
	 */
	int animationMode;
	/**
	 * Stage counter that picks the branch in animateLevelUp; it starts at 0 and passes through
	 * every value up to 1201 except 2.
	 */
	int step;
	ImageView confirmButton;
	
	/**
	 * Performs one stage per call, chosen by step, and is meant to be called repeatedly until
	 * inProgress turns false. Step 1 does two stages in one call and moves step to 3, which is why
	 * no branch tests 2.
	 */
	void animateLevelUp(){
		System.out.println("쓰레디 실행이다~~");
		if(step == 0){
			Handler lvupx = new LevelUpDieTextSoundHandler(this);
			lvupx.sendMessage(lvupx.obtainMessage());
			messageText += getResources().getString(R.string.levelup1) + " ";
			levelUpText.setText(messageText);
			step++;
		}
		else if(step == 1){
			Handler lvupxr = new LevelUpDieTextSoundRetryHandler(this);
			lvupxr.sendMessage(lvupxr.obtainMessage());
			messageText += getResources().getString(R.string.levelup2) + " ";
			levelUpText.setText(messageText);
			step++;
			
			// Second append in the same call, so the levelup2 and levelup3 text appear together.
			messageText += getResources().getString(R.string.levelup3) + " ";
			levelUpText.setText(messageText);
			step++;
		}
		else if(step == 3){
			Handler lvupx2 = new LevelUpDieTextSoundSecondHandler(this);
			lvupx2.sendMessage(lvupx2.obtainMessage());
			messageText += getResources().getString(R.string.levelup4) + " ";
			levelUpText.setText(messageText);
			step++;
		}
		else if(step == 4){
			Handler lvupx3 = new LevelUpDieTextSoundThirdHandler(this);
			lvupx3.sendMessage(lvupx3.obtainMessage());
			messageText += getResources().getString(R.string.levelup5);
			levelUpText.setText(messageText);
			step++;
		}
		else if(step <= 700){ 
			// The sound is posted once, on the call where step is 50.
			if(step == 50) {
				Handler lvl = new LevelUpSoundHandler(this);
				lvl.sendMessage(lvl.obtainMessage());
			}
			animationMode = 3;
			upImage.setImageResource(R.drawable.imgup);
			// With scale 0.5 and step 100 the width is (int)75.0 = 75 and the height is
			// (int)(0.5*100*190/290*1.5) = (int)49.1 = 49; at step 700 with scale 1 it reaches
			// 1050 by 687.
			upImage.setLayoutParams(new LinearLayout.LayoutParams((int)(scale * step * 1.5), (int)(scale * step * 190f / 290f * 1.5)));
			step++;
		}
		else if(step <= 1200){
			step++;
		}
		else {
			animationMode = 1000; 
			levelUpText.setGravity(Gravity.CENTER);
			upImage.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			confirmButton.setVisibility(View.VISIBLE);
			inProgress = false;
			System.out.println("쓰레디  마지막~~~");
			
			
			// A missing grade falls back to the first grade, which takes the first branch.
			String grade = prefs.getString("grade", "아기해마");
			
			// The first grade only updates the GamePage label and plays a sound; it keeps the
			// level-up text and image and writes no gradesave key.
			if(grade.equals("아기해마")) {
				GamePage.gradeText.setText(getResources().getString(R.string.grade1));
				
				Handler lvupq3 = new LevelUpHema123SoundThirdHandler(this);
				lvupq3.sendMessage(lvupq3.obtainMessage());
			}
			else if(grade.equals("꼬마해마")) {
				GamePage.gradeText.setText(getResources().getString(R.string.grade2));
				levelUpText.setText(getResources().getString(R.string.levelupgrade2));
				upImage.setImageResource(R.drawable.dogam_hema_22);
				
				Handler lvupq = new LevelUpHema123SoundHandler(this);
				lvupq.sendMessage(lvupq.obtainMessage());
				GamePage.gradeText.setTextColor(Color.rgb(255, 228, 0));
				GamePage.weightText.setTextColor(Color.rgb(255, 228, 0));
				prefs.putString("gradesave2", "1");
				prefs.save();
			}
			else if(grade.equals("떠돌이해마")) {
				levelUpText.setText(getResources().getString(R.string.levelupgrade3));
				upImage.setImageResource(R.drawable.dogam_hema_32);
				GamePage.gradeText.setText(getResources().getString(R.string.grade3));
				
				Handler lvupqr = new LevelUpHema123SoundRetryHandler(this);
				lvupqr.sendMessage(lvupqr.obtainMessage());
				GamePage.gradeText.setTextColor(Color.rgb(93, 93, 93));
				GamePage.weightText.setTextColor(Color.rgb(93, 93, 93));
				prefs.putString("gradesave3", "1");
				prefs.save();
			}
			else if(grade.equals("해적해마")) {
				levelUpText.setText(getResources().getString(R.string.levelupgrade4));
				upImage.setImageResource(R.drawable.dogam_hema_42);
				GamePage.gradeText.setText(getResources().getString(R.string.grade4));
				
				Handler lvupr = new LevelUpHema45SoundHandler(this);
				lvupr.sendMessage(lvupr.obtainMessage());
				GamePage.gradeText.setTextColor(Color.rgb(63, 63, 63));
				GamePage.weightText.setTextColor(Color.rgb(63, 63, 63));
				prefs.putString("gradesave4", "1");
				prefs.save();
			}
			else if(grade.equals("해마병사")) {
				levelUpText.setText(getResources().getString(R.string.levelupgrade5));
				upImage.setImageResource(R.drawable.dogam_hema_52);
				GamePage.gradeText.setText(getResources().getString(R.string.grade5));
				
				Handler lvupqr = new LevelUpHema45SoundRetryHandler(this);
				lvupqr.sendMessage(lvupqr.obtainMessage());
				GamePage.gradeText.setTextColor(Color.rgb(217, 229, 255));
				GamePage.weightText.setTextColor(Color.rgb(217, 229, 255));
				prefs.putString("gradesave5", "1");
				prefs.save();
			}
			else if(grade.equals("해마장군")) {
				levelUpText.setText(getResources().getString(R.string.levelupgrade6));
				upImage.setImageResource(R.drawable.dogam_hema_62);
				GamePage.gradeText.setText(getResources().getString(R.string.grade6));
				
				Handler lvups = new LevelUpHema67SoundHandler(this);
				lvups.sendMessage(lvups.obtainMessage());
				GamePage.gradeText.setTextColor(Color.rgb(241, 95, 95));
				GamePage.weightText.setTextColor(Color.rgb(241, 95, 95));
				prefs.putString("gradesave6", "1");
				prefs.save();
			}
			else if(grade.equals("해마왕자")) {
				levelUpText.setText(getResources().getString(R.string.levelupgrade7));
				upImage.setImageResource(R.drawable.dogam_hema_72);
				GamePage.gradeText.setText(getResources().getString(R.string.grade7));
				
				Handler lvupsr = new LevelUpHema67SoundRetryHandler(this);
				lvupsr.sendMessage(lvupsr.obtainMessage());
				GamePage.gradeText.setTextColor(Color.rgb(255, 167, 167));
				GamePage.weightText.setTextColor(Color.rgb(255, 167, 167));
				prefs.putString("gradesave7", "1");
				prefs.save();
			}
			else if(grade.equals("해마왕")) {
				levelUpText.setText(getResources().getString(R.string.levelupgrade8));
				upImage.setImageResource(R.drawable.dogam_hema_82);
				GamePage.gradeText.setText(getResources().getString(R.string.grade8));
				
				Handler lvupt = new LevelUpHema89SoundHandler(this);
				lvupt.sendMessage(lvupt.obtainMessage());
				GamePage.gradeText.setTextColor(Color.rgb(250, 237, 125));
				GamePage.weightText.setTextColor(Color.rgb(250, 237, 125));
				prefs.putString("gradesave8", "1");
				prefs.save();
			}
			else if(grade.equals("전설의 해마왕")) {
				levelUpText.setText(getResources().getString(R.string.levelupgrade9));
				upImage.setImageResource(R.drawable.dogam_hema_92);
				GamePage.gradeText.setText(getResources().getString(R.string.grade9));
				
				Handler lvuptr = new LevelUpHema89SoundRetryHandler(this);
				lvuptr.sendMessage(lvuptr.obtainMessage());
				GamePage.gradeText.setTextColor(Color.rgb(237, 210, 0));
				GamePage.weightText.setTextColor(Color.rgb(237, 210, 0));
				prefs.putString("gradesave9", "1");
				prefs.save();
			}
			// Saves again whatever the branch, so a grade matching none of the strings still
			// reaches restartLevel with nothing changed.
			prefs.save();
			MyGameView.restartLevel();
		}
			
	}
	
	/**
	 * Back is swallowed and super is not called, so the key cannot close the screen at any stage.
	 */
	@Override 
	public void onBackPressed(){
		// back키 예외처리
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leveluppage);
		
		prefs = new PrefsHelper(getApplicationContext());
		
		// While this screen is shown, GamePage is marked as not in the foreground and its grade
		// field holds a fixed level-up marker value.
		GamePage.inForeground = false;
		
		GamePage.grade = "레벨업";
		
		// Screens narrower than 600 use a fixed 0.5; wider ones scale by width/600, so a 1200-wide
		// screen gives 2.
		if(MyGameView.screenWidth < 600){
			scale = 0.5f;
		} else {
			scale = (MyGameView.screenWidth)/600;
		}
		// Starts in mode 1000, the same value the end stage restores.
		animationMode = 1000;
		upImage = (ImageView)findViewById(R.id.img_uping);
		levelUpText = (TextView)findViewById(R.id.t_levelup);
		step = 0;
		confirmButton = (ImageView)findViewById(R.id.btn_lvup);
		confirmButton.setOnClickListener(new LevelUpClickListener(this));
		
		// Code 1 keeps the image from the layout; 2 switches to the Japanese confirm image, and
		// any other value to the English one.
		if(GamePage.languageCode != 1){
			if(GamePage.languageCode == 2){
				confirmButton.setImageResource(R.drawable.btn_confirm_ja);
			} else {
				confirmButton.setImageResource(R.drawable.btn_confirm_en);
			}
		}
		
		// 틱 핸들러와 스레드 시작
		Handler tick = new LevelUpPageTickHandler(this); 
		// Started only after every view and field above is bound, since animateLevelUp uses them
		// without null checks.
		new LevelUpTickThread(this, tick).start(); 
	}
}
