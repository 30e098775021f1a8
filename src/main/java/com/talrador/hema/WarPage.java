/*
 * Shows the war screen: a banner ad chosen by locale, a countdown driven by WarCountdownHandler,
 * and up to eight slot images whose pictures are set from the stored grade. While the page is
 * open, GamePage.grade holds a placeholder value. It is reread from prefs when the page closes,
 * either through back or through a request-1 result with gradeState 1. gradeState is static and
 * reset to 0 on each create, so a value from an earlier visit does not close the page. Each of the
 * eight slot images gets its own click listener.
 */
package com.talrador.hema;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.talrador.hemagrow.R;

public class WarPage extends Activity {

	/**
	 * Read in onActivityResult for request code 1; a value of 1 closes the page.
	 */
	public static int gradeState;
	public AdView admobView;
	public net.daum.adam.a.b daumAdView;
	
	public static int pendingCount;

	/**
	 * Grade rank from 1 to 9, set by updateGradeImages; stays 1 for an unrecognised grade string.
	 */
	int gradeLevel = 1;

	Handler handler = new Handler();

	TextView timeText;
	
	ImageView warImage1;
	ImageView warImage2;
	ImageView warImage3;
	ImageView warImage4;
	ImageView warImage5;
	ImageView warImage6;
	ImageView warImage7;
	ImageView warImage8;
	
	boolean adShown = false;
	
	PrefsHelper prefs;
	
	/**
	 * Replaces the handler field with a WarCountdownHandler and sends it message 0 to start the
	 * countdown.
	 */
	void startTimer(){

		handler = new WarCountdownHandler(this);
		handler.sendEmptyMessage(0);

	}

	/**
	 * Maps the stored grade to a rank and sets war images 1 through rank minus 1, so rank 1
	 * changes none and rank 9 sets all eight. A missing key reads as "아기해마", and a string that
	 * matches no branch leaves the rank and images untouched.
	 */
	void updateGradeImages(){
		String grade = prefs.getString("grade", "아기해마");
		if(grade.equals("아기해마")){
			gradeLevel = 1;
		}else if(grade.equals("꼬마해마")){
			gradeLevel = 2;
			warImage1.setImageResource(R.drawable.img_war1);
		}else if(grade.equals("떠돌이해마")){
			gradeLevel = 3;
			warImage1.setImageResource(R.drawable.img_war1);
			warImage2.setImageResource(R.drawable.img_war2);
		}else if(grade.equals("해적해마")){
			gradeLevel = 4;
			warImage1.setImageResource(R.drawable.img_war1);
			warImage2.setImageResource(R.drawable.img_war2);
			warImage3.setImageResource(R.drawable.img_war3);
		}else if(grade.equals("해마병사")){
			gradeLevel = 5;
			warImage1.setImageResource(R.drawable.img_war1);
			warImage2.setImageResource(R.drawable.img_war2);
			warImage3.setImageResource(R.drawable.img_war3);
			warImage4.setImageResource(R.drawable.img_war4);
		}else if(grade.equals("해마장군")){
			gradeLevel = 6;
			warImage1.setImageResource(R.drawable.img_war1);
			warImage2.setImageResource(R.drawable.img_war2);
			warImage3.setImageResource(R.drawable.img_war3);
			warImage4.setImageResource(R.drawable.img_war4);
			warImage5.setImageResource(R.drawable.img_war5);
		}else if(grade.equals("해마왕자")){
			gradeLevel = 7;
			warImage1.setImageResource(R.drawable.img_war1);
			warImage2.setImageResource(R.drawable.img_war2);
			warImage3.setImageResource(R.drawable.img_war3);
			warImage4.setImageResource(R.drawable.img_war4);
			warImage5.setImageResource(R.drawable.img_war5);
			warImage6.setImageResource(R.drawable.img_war6);
		}else if(grade.equals("해마왕")){
			gradeLevel = 8;
			warImage1.setImageResource(R.drawable.img_war1);
			warImage2.setImageResource(R.drawable.img_war2);
			warImage3.setImageResource(R.drawable.img_war3);
			warImage4.setImageResource(R.drawable.img_war4);
			warImage5.setImageResource(R.drawable.img_war5);
			warImage6.setImageResource(R.drawable.img_war6);
			warImage7.setImageResource(R.drawable.img_war7);
		}else if(grade.equals("전설의 해마왕")){
			gradeLevel = 9;
			warImage1.setImageResource(R.drawable.img_war1);
			warImage2.setImageResource(R.drawable.img_war2);
			warImage3.setImageResource(R.drawable.img_war3);
			warImage4.setImageResource(R.drawable.img_war4);
			warImage5.setImageResource(R.drawable.img_war5);
			warImage6.setImageResource(R.drawable.img_war6);
			warImage7.setImageResource(R.drawable.img_war7);
			warImage8.setImageResource(R.drawable.img_war8);
		}
	}

	/**
	 * Must run before updateGradeImages, which uses the image fields assigned here.
	 */
	void bindViews(){
		timeText = (TextView)findViewById(R.id.t_timecheck);

		warImage1 = (ImageView)findViewById(R.id.img_war1);
		warImage1.setOnClickListener(new WarSlot1Listener(this));

		warImage2 = (ImageView)findViewById(R.id.img_war2);
		warImage2.setOnClickListener(new WarSlot2Listener(this));
		
		warImage3 = (ImageView)findViewById(R.id.img_war3);
		warImage3.setOnClickListener(new WarSlot3Listener(this));
		
		warImage4 = (ImageView)findViewById(R.id.img_war4);
		warImage4.setOnClickListener(new WarSlot4Listener(this));
		
		warImage5 = (ImageView)findViewById(R.id.img_war5);
		warImage5.setOnClickListener(new WarSlot5Listener(this));
		
		warImage6 = (ImageView)findViewById(R.id.img_war6);
		warImage6.setOnClickListener(new WarSlot6Listener(this));
		
		warImage7 = (ImageView)findViewById(R.id.img_war7);
		warImage7.setOnClickListener(new WarSlot7Listener(this));
		
		warImage8 = (ImageView)findViewById(R.id.img_war8);
		warImage8.setOnClickListener(new WarSlot8Listener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){

		super.onActivityResult(requestCode, resultCode, data);

		switch(requestCode){
		case(1):
			// Only when gradeState is 1 does the page restore GamePage.grade from prefs and close;
			// other request codes and states keep it open.
			if(gradeState == 1){
				GamePage.grade = prefs.getString("grade", "아기해마");
				finish();
			}
			break;
		}
	}

	@Override
	public void onBackPressed(){
		// GamePage.grade is restored before finishing because onCreate replaced it with a
		// placeholder.
		GamePage.grade = prefs.getString("grade", "아기해마");
		finish();
		// finish() does not end the activity at once, so this message is still queued on the main
		// thread and handled afterwards.
		Handler handler = new WarPageRefreshHandler(this);
		handler.sendMessage(handler.obtainMessage());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.warpage);

		prefs = new PrefsHelper(getApplicationContext());
		gradeState = 0;
		// Placeholder grade while the page is open; it is restored from prefs on exit.
		GamePage.grade = "스레드중지";

		// The device language picks the ad. "ko" gets the view built here with a failure listener
		// and a request interval of 12; any other language gets an AdMob banner.
		String lang = this.getResources().getConfiguration().locale.getLanguage();
		System.out.println(lang);
		if(lang.equals("ko")){
			daumAdView = new net.daum.adam.a.b(this);
			daumAdView.setOnAdFailedListener(new WarAdFailListener(this));
			daumAdView.setClientId("YOUR_DAUM_CLIENT_ID");
			daumAdView.setRequestInterval(12);
			daumAdView.setAnimationType(net.daum.adam.a.q.FLIP_HORIZONTAL);
			daumAdView.setVisibility(View.VISIBLE);
			LinearLayout layout=(LinearLayout)findViewById(R.id.ly_adview_war);
			layout.addView(daumAdView);
		}else{
			admobView = new AdView(WarPage.this);
			admobView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
			admobView.setAdSize(AdSize.BANNER);
			admobView.setAdListener(new WarPageAdErrorListener(this));

			LinearLayout layout=(LinearLayout)findViewById(R.id.ly_adview_war);
			layout.addView(admobView);

			// The AdRequest is built with defaults, and the banner is loaded once here.
			AdRequest adRequest = new AdRequest.Builder().build();

			admobView.loadAd(adRequest);
		}
		
		bindViews();

		startTimer();


		updateGradeImages();
	}

	@Override
	protected void onDestroy() {
		// Only one ad view is created per run, so each is null-checked before destroy and cleared
		// after it.
		if(daumAdView != null){
			daumAdView.destroy();
			daumAdView = null;
		}
		if(admobView != null){
			admobView.destroy();
			admobView = null;
		}
		super.onDestroy();
	}
}
