/*
 * Runs one battle screen: onCreate reads the enemy level from WarPage.pendingCount (1 to 8), loads
 * the win chances unlocked by the stored grade and shows the chance for that level. Repeated calls
 * to advanceWarText play a step-counted sequence of narration, image growth and waiting, and its
 * last step calls resolveBattle. resolveBattle rolls 1 to 100 against that chance. A win queues a
 * weight and progress reward on the main looper. A loss either opens ItemUse to offer a revive,
 * which onActivityResult settles later, or resets the stored stats through resetAfterDefeat.
 * checkLevelUp promotes by one grade when progress reaches that grade's threshold, and state is
 * shared through prefs, static GamePage and MyGameView fields, and the static revive flags.
 */
package com.talrador.hema;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrador.hemagrow.R;

public class WarPage2 extends Activity{
	/**
	 * Every value this class reads or writes goes through string getters and putters, and numbers
	 * are parsed on the way out; writes only persist once save() is called.
	 */
	PrefsHelper prefs;
	/**
	 * Cleared only in advanceWarText's final branch, after the battle has been resolved.
	 */
	boolean running = true;
	/**
	 * Step counter for advanceWarText. Values 0 to 5 append narration, 6 to 700 grow the image,
	 * 701 to 1200 only wait, and anything above 1200 ends the battle.
	 */
	int textStep;

	/**
	 * Set to 1000 at creation and at the end of the sequence, and to 3 while the image is growing.
	 */
	int imageLevel;
	
	/**
	 * Narration accumulated across steps 0 to 5, with a space after each piece, so the text view
	 * shows the whole story so far.
	 */
	String warLog = "";
	TextView warText;

	/**
	 * Win percentages for enemy levels 8 down to 1, filled by loadGradeWinChances. A level the
	 * grade has not unlocked keeps the default 0, and because the roll is at least 1 and must be
	 * <= the chance, that fight is always lost.
	 */
	int winChance8;
	int winChance7;
	int winChance6;
	int winChance5;
	int winChance4;
	int winChance3;
	int winChance2;
	int winChance1;

	/**
	 * Cleared when a battle opens and set by ItemUse's use button; onActivityResult revives only
	 * when this is true and reviveRequest is 13.
	 */
	static boolean reviveEnabled = false;
	/**
	 * Set to 13 just before ItemUse is launched on a loss; onActivityResult checks it together
	 * with reviveEnabled.
	 */
	public static int reviveRequest;
	
	ImageView warImage;
	ImageView confirmButton;
	ImageView cancelButton;
	ImageView startButton;
	
	/**
	 * Multiplier for the growing image's side length during steps 6 to 700.
	 */
	float imageScale;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or those lookups find no
		// views.
		setContentView(R.layout.warpage2);

		// Built from the application context, so it does not hold a reference to this activity.
		prefs= new PrefsHelper(this.getApplicationContext());
		// Lets onActivityResult treat a returning ItemUse as a loss unless the revive flag is set
		// again during this battle.
		reviveEnabled = false;
		
	
		// Screens narrower than 600 px use half size. For example, a width of 1200 gives 2, so the
		// image at step 700 measures 700*2*1.5 = 2100 px.
		if(MyGameView.screenWidth < 600) imageScale = (float) 0.5;
		else imageScale = (float)(MyGameView.screenWidth/600);
		
	
		// The value 1000 marks that the animation is not yet running; advanceWarText later
		// switches it to 3.
		imageLevel = 1000;
		//휴마와 싸우는 이미지를 보여준다.
		warImage = (ImageView)findViewById(R.id.img_waring);
		// Picks the art for enemy level 1 to 8; any other pendingCount leaves the layout's default
		// image.
		if(WarPage.pendingCount == 1) warImage.setImageResource(R.drawable.img_war1);
		else if(WarPage.pendingCount == 2) warImage.setImageResource(R.drawable.img_war2);
		else if(WarPage.pendingCount == 3) warImage.setImageResource(R.drawable.img_war3);
		else if(WarPage.pendingCount == 4) warImage.setImageResource(R.drawable.img_war4);
		else if(WarPage.pendingCount == 5) warImage.setImageResource(R.drawable.img_war5);
		else if(WarPage.pendingCount == 6) warImage.setImageResource(R.drawable.img_war6);
		else if(WarPage.pendingCount == 7) warImage.setImageResource(R.drawable.img_war7);
		else if(WarPage.pendingCount == 8) warImage.setImageResource(R.drawable.img_war8);		
		
		//대화창
		warText = (TextView)findViewById(R.id.t_war);
		// Starting at 0 makes the first advanceWarText call show the first narration line.
		textStep = 0;

		// Must run before showWinChance, which prints the winChance field for the current level.
		loadGradeWinChances();
		showWinChance();

		confirmButton = (ImageView)findViewById(R.id.btn_warconfirm);
		// Each listener is given this activity so it can act on its fields and methods.
		confirmButton.setOnClickListener(new WarPage2ConfirmListener(this));
		
		
		//전쟁하기 버튼--------------------------------------
		cancelButton = (ImageView)findViewById(R.id.btn_warcancel);
		cancelButton.setOnClickListener(new WarPageClickListener2(this));
		
		startButton = (ImageView)findViewById(R.id.btn_warstart);
		startButton.setOnClickListener(new WarPageStartClickListener(this));
		
		//만약 언어 설정이 영어 or 일본어 이면
		if(GamePage.languageCode == 1) {
			//한국어의 경우 버튼의 이미지를 바꾸지 않는다.
		}
		else if(GamePage.languageCode == 2){
			//일본어
			startButton.setImageResource(R.drawable.btn_war_ja);
			// languageCode 1 keeps the layout's own button images, 2 swaps all three buttons to
			// the _ja images, and any other value uses the _en images below.
			cancelButton.setImageResource(R.drawable.btn_cancel_ja);
			confirmButton.setImageResource(R.drawable.btn_confirm_ja);
		}
		else{
			//영어
			startButton.setImageResource(R.drawable.btn_war_en);
			cancelButton.setImageResource(R.drawable.btn_cancel_en);
			confirmButton.setImageResource(R.drawable.btn_confirm_en);
		}
	}
	
	/**
	 * Grades are matched as exact stored strings, and each grade up the ladder unlocks one more
	 * enemy level. For example, 해적해마 sets levels 1 to 3 to 95, 90 and 85, while levels 4 to 8 stay
	 * 0.
	 */
	void loadGradeWinChances() {
		String hemaGrade = prefs.getString("grade", "아기해마");
		if(hemaGrade.equals("아기해마")) {
			// The lowest grade, and also any unrecognised grade that matches no branch below,
			// leaves every chance at 0, so every level is lost.
			return;
		}
		if(hemaGrade.equals("꼬마해마")) winChance1 = 80;
		else if(hemaGrade.equals("떠돌이해마")) {
			winChance1 = 90;
			winChance2 = 80;
		}
		else if(hemaGrade.equals("해적해마")) {
			winChance1 = 95;
			winChance2 = 90;
			winChance3 = 85;
		}
		else if(hemaGrade.equals("해마병사")) {
			winChance1 = 97;
			winChance2 = 93;
			winChance3 = 90;
			winChance4 = 80;
		}
		else if(hemaGrade.equals("해마장군")) {
			winChance1 = 98;
			winChance2 = 95;
			winChance3 = 92;
			winChance4 = 85;
			winChance5 = 75;
		}
		else if(hemaGrade.equals("해마왕자")) {
			winChance1 = 99;
			winChance2 = 96;
			winChance3 = 95;
			winChance4 = 90;
			winChance5 = 80;
			winChance6 = 70;				
		}
		else if(hemaGrade.equals("해마왕")) {
			winChance1 = 99;
			winChance2 = 97;
			winChance3 = 95;
			winChance4 = 90;
			winChance5 = 80;
			winChance6 = 70;
			winChance7 = 60;				
		}
		else if(hemaGrade.equals("전설의 해마왕")) {
			winChance1 = 99;
			winChance2 = 98;
			winChance3 = 97;
			winChance4 = 90;
			winChance5 = 80;
			winChance6 = 70;
			winChance7 = 60;
			winChance8 = 50;				
		}
	}
	
	//보상 작업을 메인 스레드에 올린다.
	public void grantDelayedReward(final float weightVal, final int progressVal) {
		// Posting to the main looper with a 0 ms delay queues the reward. ProgressUpdateTask
		// therefore runs after the current main-thread work returns, even when this is called on
		// the main thread.
		Handler delayHandler = new Handler(Looper.getMainLooper());
		delayHandler.postDelayed(new ProgressUpdateTask(this, weightVal, progressVal), 0);			
	}
	
	//등급 업을 여부를 판단하여 등급 업 작업을 하는 함수!
	public void checkLevelUp(int progr) {
		//가장 낮은 등급부터 존재하는 등급까지 작업을 해주자!
		String grade = prefs.getString("grade", "아기해마");
		// Each grade has one threshold: 100, 200, 700, 2000, 7000, 40000, 50000 and 100000 in
		// order. At most one promotion happens per call, and progress below the threshold changes
		// nothing.
		if(grade.equals("아기해마")) {
			if (progr >= 100) {
				
				// The leftover is progr modulo the threshold, not progr minus it. For example,
				// with 250 at this grade the stored progress becomes 50.
				GamePage.progressValue = (progr) % 100;
				//현재 총 경험치에서 남는 경험치를 계산해서 경험치 바에 넣어 준다.
				GamePage.progressBar.setProgress((progr) % 100);
				
				prefs.putString("progress", (progr) % 100 + "");
				
				//다음 등급의 경험치 바 최대 값을 정해 준다.
				GamePage.progressBar.setMax(200);
				
				//사용자에게 등급 업에 대한 사실을 알리고, 
				//등급 업이 되었기 때문에, 게임 Level up 페이지로 넘어가게하는 작업!!!
				prefs.putString("grade", "꼬마해마");
				
				prefs.save();
				
				// LevelUpPage is started only after the new grade has been saved, so it reads the
				// promoted state.
				Intent levelUp_Intent = new Intent(getApplicationContext(), LevelUpPage.class);
				startActivity(levelUp_Intent);
			}
		}
		else if(grade.equals("꼬마해마")) {
			// Example: progr 450 is at least 200, so progress becomes 450 % 200 = 50, the bar
			// maximum becomes 700 and the grade becomes 떠돌이해마.
			if (progr >= 200) {
				
				GamePage.progressValue = (progr) % 200;
				//현재 총 경험치에서 남는 경험치를 계산해서 경험치 바에 넣어 준다.
				GamePage.progressBar.setProgress((progr) % 200);
				
				prefs.putString("progress", (progr) % 200 + "");
				
				//그리고 등급을 하나씩 올려준다
				prefs.putString("grade", "떠돌이해마");
				
				GamePage.progressBar.setMax(700);
				
				prefs.save();
				
				Intent levelUp_Intent = new Intent(getApplicationContext(), LevelUpPage.class);
				startActivity(levelUp_Intent);
			}
		}
		else if(grade.equals("떠돌이해마")) {
			if (progr >= 700) {
				//현재 경험치에서 남는 경험치를 계산해서 경험치 바에 넣어 준다.
				GamePage.progressValue = (progr) % 700;
				GamePage.progressBar.setProgress((progr) % 700);
				
				prefs.putString("progress", (progr) % 700 + "");
				
				//그리고 등급을 하나씩 올려준다
				prefs.putString("grade", "해적해마");
				
				GamePage.progressBar.setMax(2000);
				
				prefs.save();
				
				Intent levelUp_Intent = new Intent(getApplicationContext(), LevelUpPage.class);
				startActivity(levelUp_Intent);
			}
		}
		else if(grade.equals("해적해마")) {
			if (progr >= 2000) {
				//현재 경험치에서 남는 경험치를 계산해서 경험치 바에 넣어 준다.
				GamePage.progressValue = (progr) % 2000;
				GamePage.progressBar.setProgress((progr) % 2000);
				
				prefs.putString("progress", (progr) % 2000 + "");
				
				//그리고 등급을 하나씩 올려준다
				prefs.putString("grade", "해마병사");
				
				GamePage.progressBar.setMax(7000);
				
				prefs.save();
				
				Intent levelUp_Intent = new Intent(getApplicationContext(), LevelUpPage.class);
				startActivity(levelUp_Intent);
			}
		}
		else if(grade.equals("해마병사")) {
			if (progr >= 7000) {
				//현재 경험치에서 남는 경험치를 계산해서 경험치 바에 넣어 준다.
				GamePage.progressValue = (progr) % 7000;
				GamePage.progressBar.setProgress((progr) % 7000);
				
				prefs.putString("progress", (progr) % 7000 + "");
				
				//그리고 등급을 하나씩 올려준다
				prefs.putString("grade", "해마장군");
				
				GamePage.progressBar.setMax(40000);
				
				prefs.save();
				
				Intent levelUp_Intent = new Intent(getApplicationContext(), LevelUpPage.class);
				startActivity(levelUp_Intent);
			}
		}
		else if(grade.equals("해마장군")) {
			if (progr >= 40000) {
				//현재 경험치에서 남는 경험치를 계산해서 경험치 바에 넣어 준다.
				GamePage.progressValue = (progr) % 40000;
				GamePage.progressBar.setProgress((progr) % 40000);
				
				prefs.putString("progress", (progr) % 40000 + "");
				
				//그리고 등급을 하나씩 올려준다
				prefs.putString("grade", "해마왕자");
				
				GamePage.progressBar.setMax(50000);
				
				prefs.save();
				
				Intent levelUp_Intent = new Intent(getApplicationContext(), LevelUpPage.class);
				startActivity(levelUp_Intent);
			}
		}
		else if(grade.equals("해마왕자")) {
			if (progr >= 50000) {
				//현재 경험치에서 남는 경험치를 계산해서 경험치 바에 넣어 준다.
				GamePage.progressValue = (progr) % 50000;
				GamePage.progressBar.setProgress((progr) % 50000);
				
				prefs.putString("progress", (progr) % 50000 + "");
				
				//그리고 등급을 하나씩 올려준다
				prefs.putString("grade", "해마왕");
				
				GamePage.progressBar.setMax(100000);
				
				prefs.save();
				
				Intent levelUp_Intent = new Intent(getApplicationContext(), LevelUpPage.class);
				startActivity(levelUp_Intent);
			}
		}
		else if(grade.equals("해마왕")) {
			// At the top threshold only the grade changes; progress and the bar are left as they
			// are. 전설의 해마왕 has no branch, so nothing further happens at that grade.
			if (progr >= 100000) {
				
				prefs.putString("grade", "전설의 해마왕");
				
				prefs.save();
				
				Intent levelUp_Intent = new Intent(getApplicationContext(), LevelUpPage.class);
				startActivity(levelUp_Intent);
			}
		}
	}
	
	
	
	//쓰레드를 돌리면서 진행상황에 따라 값이 변하는 함수!
	void advanceWarText()
	{
		// Each call performs exactly one step and advances textStep by one, except in the final
		// branch.
		System.out.println("쓰레디 실행이다~~");
		if (textStep == 0) {
			// Step 0 sends one message to a new WarPageHandlerSeven before the first narration
			// line is appended.
			Handler tempHandler = (Handler) new WarPageHandlerSeven(this);
			Message msg = tempHandler.obtainMessage();
			tempHandler.sendMessage(msg);
			warLog = warLog+ getResources().getString(R.string.war2text1) + " ";
			warText.setText(warLog);
			textStep++;
		} 
		else if (textStep == 1) {
			warLog=warLog+ getResources().getString(R.string.war2text2) + " ";
			warText.setText(warLog);
			
			textStep++;
		} 
		else if (textStep == 2) {
			warLog=warLog+ getResources().getString(R.string.war2text3) + " ";
			warText.setText(warLog);
			
			textStep++;
		} else if (textStep == 3) {
			warLog=warLog+ getResources().getString(R.string.war2text4) + " ";
			warText.setText(warLog);
			
			textStep++;
		} else if (textStep == 4) {
			warLog=warLog+ getResources().getString(R.string.war2text5) + " ";
			textStep++;
			
			warText.setText(warLog);
		} 
		else if (textStep == 5) {
			textStep++;
			warLog=warLog+ getResources().getString(R.string.war2text6) + " ";
			warText.setText(warLog);
		} 
		else if (textStep <= 700) {
			if (textStep==50)
			{
				Handler dtHandler = (Handler) new WarPageHandlerEight(this);
				Message msg = dtHandler.obtainMessage();
				dtHandler.sendMessage(msg);
			}
			imageLevel = 3;
			warImage.setImageResource(R.drawable.imgup);
			warImage.setLayoutParams(new LinearLayout.LayoutParams((int)(textStep*imageScale*1.5), (int)(textStep*imageScale*1.5)));

			textStep++;
		}
		else if (textStep <= 1200)
		{
			// 결과가 나오기 전까지 기다리는 구간
			textStep++;
		}
		else
		{
			// textStep is not advanced here, so another call would take this branch again and roll
			// a second time.
			running = false;
			imageLevel = 1000;
			
			//전쟁의 승패를 계산해서 아이템을 부여하는 함수를 부른다.
			resolveBattle();
			
			// This runs after resolveBattle has set the result text and image, and it runs even
			// when a revive choice has just been handed to ItemUse.
			warText.setGravity(Gravity.CENTER);
			warImage.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			
			//시작, 취소 버튼을 숨기고 확인 버튼만 보여준다
			startButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			confirmButton.setVisibility(View.VISIBLE);
			System.out.println("쓰레디  마지막~~~");
			System.out.println("쓰레디 실 마지막~~~");
		}
	}
	
	//전쟁의 승패를 계산해서 아이템을 부여해 주는 함수
	void resolveBattle() {
	
		// The roll (int)(random*100 + 1) lies in 1 to 100, and the fight is won when it is <= the
		// level's chance. With a chance of 85, rolls 1 to 85 win. A pendingCount outside 1 to 8
		// does nothing.
		if( WarPage.pendingCount == 1) {
			
			int randResult = (int)((Math.random() * 100) + 1);
			if(randResult <= winChance1) {
				warText.setText(getResources().getString(R.string.war2win1));
				
				warImage.setImageResource(R.drawable.img_war_win);
				
				
				Handler sphHandler = (Handler) new WarPageHandlerNine(this);
				Message msg = sphHandler.obtainMessage();
				sphHandler.sendMessage(msg);
				// The reward grows with the level as (weight, progress): 1 (10,100), 2 (30,300), 3
				// (100,1000), 4 (200,2000), 5 (500,5000), 6 (1000,10000), 7 (2000,20000), 8
				// (3000,30000).
				grantDelayedReward(10, 100);
			}
			else {
				//전쟁에서 졌으면 부활 아이템이 있는지 확인한다
				if(!prefs.getString("itemC3", "0").equals("0")) {
					//여기서는 응급 해마 부활 아이템이 있으면 ItemUse를 호출한다.
					reviveRequest = 13;
					Intent warUse = new Intent(this, ItemUse.class);
					warUse.putExtra("war", "war");
					warUse.putExtra("revival", "die_revival");
					// The outcome is settled in onActivityResult, and request code 1 is not
					// checked there.
					startActivityForResult(warUse, 1);
				}
				else {
					//해마카운터가 0일 때
					warText.setText(getResources().getString(R.string.war2lose));
					warImage.setImageResource(R.drawable.hema_die);
					//temp, water, time, progresss, weight 초기화해 줌
					resetAfterDefeat();
					Handler dtHandler = (Handler) new WarPageHandlerTen(this);
					Message msg = dtHandler.obtainMessage();
					dtHandler.sendMessage(msg);
				}
			}
		}
		else if( WarPage.pendingCount == 2) {
			int randResult = (int)((Math.random() * 100) + 1);
			if(randResult <= winChance2) {
				warText.setText(getResources().getString(R.string.war2win2));
				
				warImage.setImageResource(R.drawable.img_war_win);
				
				Handler sphHandler = (Handler) new WarPageHandlerEleven(this);
				Message msg = sphHandler.obtainMessage();
				sphHandler.sendMessage(msg);
				grantDelayedReward(30, 300);
			}
			else {
				if(!prefs.getString("itemC3", "0").equals("0")) {
					//여기서는 응급 해마 부활 아이템이 있으면 ItemUse를 호출한다.
					reviveRequest = 13;
					Intent warUse = new Intent(this, ItemUse.class);
					warUse.putExtra("revival", "die_revival");
					warUse.putExtra("war", "war");
					startActivityForResult(warUse, 1);
				}
				else {
					//해마카운터가 0일 때
					warText.setText(getResources().getString(R.string.war2lose));
					warImage.setImageResource(R.drawable.hema_die);
					//temp, water, time, progresss, weight 초기화해 줌
					resetAfterDefeat();
					Handler dtHandler = (Handler) new WarPageHandlerTwelve(this);
					Message msg = dtHandler.obtainMessage();
					dtHandler.sendMessage(msg);
				}
			}
		}
		else if( WarPage.pendingCount == 3) {
			int randResult = (int)((Math.random() * 100) + 1);
			if(randResult <= winChance3) {
				warText.setText(getResources().getString(R.string.war2win3));
				
				warImage.setImageResource(R.drawable.img_war_win);
				
				Handler sphHandler = (Handler) new WarPage2UpdateHandlerA(this);
				Message msg = sphHandler.obtainMessage();
				sphHandler.sendMessage(msg);
				grantDelayedReward(100, 1000);
			}
			else {
				if(!prefs.getString("itemC3", "0").equals("0")) {
					//여기서는 응급 해마 부활 아이템이 있으면 ItemUse를 호출한다.
					reviveRequest = 13;
					Intent warUse = new Intent(this, ItemUse.class);
					warUse.putExtra("revival", "die_revival");
					warUse.putExtra("war", "war");
					startActivityForResult(warUse, 1);
				}
				else {
					//해마카운터가 0일 때
					warText.setText(getResources().getString(R.string.war2lose));
					warImage.setImageResource(R.drawable.hema_die);
					//temp, water, time, progresss, weight 초기화해 줌
					resetAfterDefeat();
					Handler sphHandler = (Handler) new WarPage2UpdateHandlerF(this);
					Message msg = sphHandler.obtainMessage();
					sphHandler.sendMessage(msg);
				}
			}
		}
		else if( WarPage.pendingCount == 4) {
			int randResult = (int)((Math.random() * 100) + 1);
			if(randResult <= winChance4) {
				warText.setText(getResources().getString(R.string.war2win4));
				
				warImage.setImageResource(R.drawable.img_war_win);
				
				Handler sphHandler = (Handler) new WarPage2UpdateHandlerB(this);
				Message msg = sphHandler.obtainMessage();
				sphHandler.sendMessage(msg);
				grantDelayedReward(200, 2000);
			}
			else {
				if(!prefs.getString("itemC3", "0").equals("0")) {
					//여기서는 응급 해마 부활 아이템이 있으면 ItemUse를 호출한다.
					reviveRequest = 13;
					Intent warUse = new Intent(this, ItemUse.class);
					warUse.putExtra("revival", "die_revival");
					warUse.putExtra("war", "war");
					startActivityForResult(warUse, 1);
				}
				else {
					//해마카운터가 0일 때
					warText.setText(getResources().getString(R.string.war2lose));
					warImage.setImageResource(R.drawable.hema_die);
					//temp, water, time, progresss, weight 초기화해 줌
					resetAfterDefeat();
					Handler sphHandler = (Handler) new WarPage2UpdateHandlerG(this);
					Message msg = sphHandler.obtainMessage();
					sphHandler.sendMessage(msg);
				}
			}
		}
		else if( WarPage.pendingCount == 5) {
			int randResult = (int)((Math.random() * 100) + 1);
			if(randResult <= winChance5) {
				warText.setText(getResources().getString(R.string.war2win5));
				
				warImage.setImageResource(R.drawable.img_war_win);
				
				Handler sphHandler = (Handler) new WarPage2UpdateHandlerC(this);
				Message msg = sphHandler.obtainMessage();
				sphHandler.sendMessage(msg);
				grantDelayedReward(500, 5000);
			}
			else {
				if(!prefs.getString("itemC3", "0").equals("0")) {
					//여기서는 응급 해마 부활 아이템이 있으면 ItemUse를 호출한다.
					reviveRequest = 13;
					Intent warUse = new Intent(this, ItemUse.class);
					warUse.putExtra("revival", "die_revival");
					warUse.putExtra("war", "war");
					startActivityForResult(warUse, 1);
				}
				else {
					//해마카운터가 0일 때
					warText.setText(getResources().getString(R.string.war2lose));
					warImage.setImageResource(R.drawable.hema_die);
					//temp, water, time, progresss, weight 초기화해 줌
					resetAfterDefeat();
					Handler sphHandler = (Handler) new WarPage2UpdateHandlerH(this);
					Message msg = sphHandler.obtainMessage();
					sphHandler.sendMessage(msg);
				}
			}
		}
		else if( WarPage.pendingCount == 6) {
			int randResult = (int)((Math.random() * 100) + 1);
			if(randResult <= winChance6) {
				warText.setText(getResources().getString(R.string.war2win6));
				
				warImage.setImageResource(R.drawable.img_war_win);
				
				Handler sphHandler = (Handler) new WarPage2UpdateHandlerD(this);
				Message msg = sphHandler.obtainMessage();
				sphHandler.sendMessage(msg);
				grantDelayedReward(1000, 10000);
			}
			else {
				if(!prefs.getString("itemC3", "0").equals("0")) {
					//여기서는 응급 해마 부활 아이템이 있으면 ItemUse를 호출한다.
					reviveRequest = 13;
					Intent warUse = new Intent(this, ItemUse.class);
					warUse.putExtra("revival", "die_revival");
					warUse.putExtra("war", "war");
					startActivityForResult(warUse, 1);
				}
				else {
					//해마카운터가 0일 때
					warText.setText(getResources().getString(R.string.war2lose));
					warImage.setImageResource(R.drawable.hema_die);
					//temp, water, time, progresss, weight 초기화해 줌
					resetAfterDefeat();
					Handler sphHandler = (Handler) new WarPage2UpdateHandlerI(this);
					Message msg = sphHandler.obtainMessage();
					sphHandler.sendMessage(msg);
				}
			}
		}
		else if( WarPage.pendingCount == 7) {
			int randResult = (int)((Math.random() * 100) + 1);
			if(randResult <= winChance7) {
				warText.setText(getResources().getString(R.string.war2win7));
				
				warImage.setImageResource(R.drawable.img_war_win);
				
				Handler sphHandler = (Handler) new WarPage2UpdateHandlerE(this);
				Message msg = sphHandler.obtainMessage();
				sphHandler.sendMessage(msg);
				grantDelayedReward(2000, 20000);
			}
			else {
				if(!prefs.getString("itemC3", "0").equals("0")) {
					//여기서는 응급 해마 부활 아이템이 있으면 ItemUse를 호출한다.
					reviveRequest = 13;
					Intent warUse = new Intent(this, ItemUse.class);
					warUse.putExtra("revival", "die_revival");
					warUse.putExtra("war", "war");
					startActivityForResult(warUse, 1);
				}
				else {
					//해마카운터가 0일 때
					warText.setText(getResources().getString(R.string.war2lose));
					warImage.setImageResource(R.drawable.hema_die);
					//temp, water, time, progresss, weight 초기화해 줌
					resetAfterDefeat();
					Handler sphHandler = (Handler) new WarPageHandlerOne(this);
					Message msg = sphHandler.obtainMessage();
					sphHandler.sendMessage(msg);
				}
			}
		}
		else if( WarPage.pendingCount == 8) {
			int randResult = (int)((Math.random() * 100) + 1);
			// The same roll is printed three times, before the comparison.
			System.out.println(randResult + "");
			System.out.println(randResult + "");
			System.out.println(randResult + "");
			if(randResult <= winChance8) {
				warText.setText(getResources().getString(R.string.war2win8));
				
				warImage.setImageResource(R.drawable.img_war_win);
				
				Handler sphHandler = (Handler) new WarPageHandlerTwo(this);
				Message msg = sphHandler.obtainMessage();
				sphHandler.sendMessage(msg);
				grantDelayedReward(3000, 30000);
			}
			else {
				if(!prefs.getString("itemC3", "0").equals("0")) {
					//여기서는 응급 해마 부활 아이템이 있으면 ItemUse를 호출한다.
					reviveRequest = 13;
					Intent warUse = new Intent(this, ItemUse.class);
					warUse.putExtra("revival", "die_revival");
					warUse.putExtra("war", "war");
					startActivityForResult(warUse, 1);
				}
				else {
					//해마카운터가 0일 때
					warText.setText(getResources().getString(R.string.war2lose));
					warImage.setImageResource(R.drawable.hema_die);
					//temp, water, time, progresss, weight 초기화해 줌
					resetAfterDefeat();
					Handler sphHandler = (Handler) new WarPageHandlerThree(this);
					Message msg = sphHandler.obtainMessage();
					sphHandler.sendMessage(msg);
				}
			}
		}
	}
	
	/**
	 * Text is the level's localized prefix followed by the chance and "%"; for example level 3 at
	 * 85 ends in "85%". A level the grade has not unlocked shows 0%.
	 */
	void showWinChance()
	{
		if (WarPage.pendingCount == 1) {
			warText.setText(getResources().getString(R.string.war2read1)+winChance1+"%");
		}
		else if (WarPage.pendingCount == 2) {
			
			warText.setText(getResources().getString(R.string.war2read2)+winChance2+"%");
		}
		else if (WarPage.pendingCount == 3) {
			
			warText.setText(getResources().getString(R.string.war2read3)+winChance3+"%");
		}
		else if (WarPage.pendingCount == 4) {
			
			warText.setText(getResources().getString(R.string.war2read4)+winChance4+"%");
		}
		else if (WarPage.pendingCount == 5) {
			
			warText.setText(getResources().getString(R.string.war2read5)+winChance5+"%");
		}
		else if (WarPage.pendingCount == 6) {
			
			warText.setText(getResources().getString(R.string.war2read6)+winChance6+"%");
		}
		else if (WarPage.pendingCount == 7) {
			
			warText.setText(getResources().getString(R.string.war2read7)+winChance7+"%");
		}
		else if (WarPage.pendingCount == 8) {
			
			warText.setText(getResources().getString(R.string.war2read8)+winChance8+"%");
		}
	}
	
	@Override
	public void onBackPressed() {

		// finish() only schedules the close, so the handler message below is still created and
		// sent.
		finish();
		
		Handler sphHandler = (Handler) new WarPageHandlerSix(this);
		Message msg = sphHandler.obtainMessage();
		sphHandler.sendMessage(msg);
	
	}
	
	//패배 후 해마 상태를 초기화하는 함수!
	void resetAfterDefeat() {
			//temp, water, time, progresss, weight 초기화해 줌
			
			prefs.putString("temp", "3");
			// Values are stored as strings, and both timestamps use the same
			// current-time-in-milliseconds format.
			prefs.putString("water", "3");
			prefs.putString("watertime", System.currentTimeMillis()+"");
			prefs.putString("temptime", System.currentTimeMillis()+"");
			
			prefs.putString("progress", "0");
			
			//현재해마를 다시 0.1로 만들기
			prefs.putString("weight", "0.1");
			
			//위의 모든 변경 값들을 저장함!!
			prefs.save();
			
			
			
			//애니메이션을 초기상태로 돌려놓는다.
			((ViewSettings) MyGameView.heroList.get(0)).setMaxLines(1);
			
			// The GamePage statics are re-read from prefs after save(), so the screen and the
			// stored values match.
			GamePage.temp = Integer.parseInt(prefs.getString("temp", "3"));

			GamePage.waterCount = Integer.parseInt(prefs.getString("water", "3"));

			// Only the displayed grade label is set here; the stored grade pref is not written in
			// this method.
			GamePage.gradeText.setText(getResources().getString(R.string.grade1));

			GamePage.weight = Float.parseFloat(prefs.getString("weight", "0.1"));
			GamePage.weightText.setText(GamePage.weight + "");
			
			
			GamePage.progressValue = Integer.parseInt(prefs.getString("progress", "0"));
			//경험치 바를 갱신한다.
			GamePage.progressBar.setProgress(GamePage.progressValue);
			
			
			// Runs last, after every GamePage static has been refreshed.
			MyGameView.resetGame();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// requestCode, resultCode and data are not read. The decision rests only on the two
		// statics, and reviveRequest stays 13 afterwards.
		if( reviveEnabled && reviveRequest == 13) {
			//부활했을 경우!!!
			Handler sphHandler = (Handler) new WarPageHandlerFour(this);
			Message msg = sphHandler.obtainMessage();
			sphHandler.sendMessage(msg);
			
			// Revive path: no reset happens, so temp, water, progress and weight keep their stored
			// values.
			warText.setText("부활 아이템을 가지고 있어서 천만다행이야...!!");
			warText.setGravity(Gravity.CENTER);
			warImage.setImageResource(R.drawable.itemc3);
		}
		else{
			// Any return without the revive flag counts as a loss and applies the same reset as a
			// loss with no item.
			warText.setText(getResources().getString(R.string.war2lose));
			warImage.setImageResource(R.drawable.hema_die);
			//temp, water, time, progresss, weight 초기화해 줌
			
			resetAfterDefeat();
			
			Handler sphHandler = (Handler) new WarPageHandlerFive(this);
			Message msg = sphHandler.obtainMessage();
			sphHandler.sendMessage(msg);
		}
		
	}//end of onActivityResult
	
}
