/*
 * Food catalog screen of ten tiles. The first two are always unlocked, and tile n, for n from 3 to
 * 10, unlocks only when the preference gradesave(n-1) holds the string "1". Unlocked tiles get
 * their picture and a click listener carrying their number. Locked tiles keep the layout image and
 * get the listener from bindLockedClick instead. The screen also reads the stored grade, shows a
 * banner ad that depends on the language, and frees the ad view in onDestroy.
 */
package com.talrador.hema;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.talrador.hemagrow.R;

public class DoGamfood extends Activity{

	ImageView foodImage1;
	ImageView foodImage2;
	ImageView foodImage3;
	ImageView foodImage4;
	ImageView foodImage5;
	ImageView foodImage6;
	ImageView foodImage7;
	ImageView foodImage8;
	ImageView foodImage9;
	ImageView foodImage10;

	PrefsHelper store;
	
	public AdView adView;
	public net.daum.adam.a.b adamView;
	String grade;
	public static int selectedFood;
	
	/**
	 * Gives a locked tile its tap listener and leaves its image as the layout set it.
	 */
	void bindLockedClick(ImageView lockedImage){
		lockedImage.setOnClickListener(new DoGamFoodNeedLevelUpListener(this));
	}
	

	/**
	 * clickedFood is handed to the listener when the tile is bound, so each tile's listener keeps
	 * its own number; for example, foodImage7 carries 7.
	 */
	void bindFoodClick(ImageView unlockedImage, final int clickedFood){
		unlockedImage.setOnClickListener(new DoGamFoodItemClickListener(this, clickedFood));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dogam_food); 

		store = new PrefsHelper(getApplicationContext());
		grade = store.getString("grade", "아기해마");
		
		String language = getResources().getConfiguration().locale.getLanguage();
		System.out.println(language);
		
		if(language.equals("ko")){
			adamView = new net.daum.adam.a.b(this);
			adamView.setOnAdFailedListener(new DoGamFoodAdLoadListener(this));
			adamView.setClientId("YOUR_ADAM_CLIENT_ID");
			adamView.setRequestInterval(12);
			adamView.setAnimationType(net.daum.adam.a.q.FLIP_HORIZONTAL);
			adamView.setVisibility(View.VISIBLE);
			
			LinearLayout layout = (LinearLayout)findViewById(R.id.ly_adview_dogam_food);
			layout.addView(adamView);
		}
		else{
			adView = new AdView(this);
			adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
			adView.setAdSize(AdSize.BANNER);
			adView.setAdListener(new DoGamFoodAdListener(this));
			LinearLayout layout = (LinearLayout)findViewById(R.id.ly_adview_dogam_food);
			layout.addView(adView);
			
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		
		
		// All ten lookups must finish before the unlock steps below, because those steps call
		// setImageResource and setOnClickListener on these fields.
		foodImage1 = (ImageView)findViewById(R.id.img_dogam_f1);
		foodImage2 = (ImageView)findViewById(R.id.img_dogam_f2);
		foodImage3 = (ImageView)findViewById(R.id.img_dogam_f3);
		foodImage4 = (ImageView)findViewById(R.id.img_dogam_f4);
		foodImage5 = (ImageView)findViewById(R.id.img_dogam_f5);
		foodImage6 = (ImageView)findViewById(R.id.img_dogam_f6);
		foodImage7 = (ImageView)findViewById(R.id.img_dogam_f7);
		foodImage8 = (ImageView)findViewById(R.id.img_dogam_f8);
		foodImage9 = (ImageView)findViewById(R.id.img_dogam_f9);
		foodImage10 = (ImageView)findViewById(R.id.img_dogam_f10);
		
		foodImage1.setImageResource(R.drawable.dogam_food_12);
		bindFoodClick(foodImage1, 1);
			
		foodImage2.setImageResource(R.drawable.dogam_food_22);
		bindFoodClick(foodImage2, 2);
		
		
		// Example: gradesave2 equal to "1" unlocks tile 3. A missing key reads as "0", and any
		// other value, such as "true", keeps the tile locked, because only an exact string match
		// counts.
		if(store.getString("gradesave2", "0").equals("1")){
			foodImage3.setImageResource(R.drawable.dogam_food_32);
			bindFoodClick(foodImage3, 3);
		}
		else{
			bindLockedClick(foodImage3);
		}
				
		if(store.getString("gradesave3", "0").equals("1")){
			foodImage4.setImageResource(R.drawable.dogam_food_42);
			bindFoodClick(foodImage4, 4);
		}
		else{
			bindLockedClick(foodImage4);
		}
	
		
		if(store.getString("gradesave4", "0").equals("1")){
			foodImage5.setImageResource(R.drawable.dogam_food_52);
			bindFoodClick(foodImage5, 5);
		}
		else{
			bindLockedClick(foodImage5);
		}
		
		
		if(store.getString("gradesave5", "0").equals("1")){
			foodImage6.setImageResource(R.drawable.dogam_food_62);
			bindFoodClick(foodImage6, 6);
		}
		else{
			bindLockedClick(foodImage6);
		}
		
		
		if(store.getString("gradesave6", "0").equals("1")){
			foodImage7.setImageResource(R.drawable.dogam_food_72);
			bindFoodClick(foodImage7, 7);
		}
		else{
			bindLockedClick(foodImage7);
		}
		
		
		if(store.getString("gradesave7", "0").equals("1")){
			foodImage8.setImageResource(R.drawable.dogam_food_82);
			bindFoodClick(foodImage8, 8);
		}
		else{
			bindLockedClick(foodImage8);
		}
		
		
		if(store.getString("gradesave8", "0").equals("1")){
			foodImage9.setImageResource(R.drawable.dogam_food_92);
			bindFoodClick(foodImage9, 9);
		}
		else{
			bindLockedClick(foodImage9);
		}
		
		
		if(store.getString("gradesave9", "0").equals("1")){
			// The tenth drawable follows the same naming as the others, the tile number followed
			// by 2, which gives 102.
			foodImage10.setImageResource(R.drawable.dogam_food_102);
			bindFoodClick(foodImage10, 10);
		}
		else{
			bindLockedClick(foodImage10);
		}
		
	}
	
	@Override
	public void onBackPressed() {
		// The handler message is sent after finish, as on the other catalog pages.
		finish();
		Handler refresh = new DoGamFoodRefreshHandler(this);
		refresh.sendMessage(refresh.obtainMessage());
	}

	@Override
	protected void onDestroy() {
		if(adamView != null){
			adamView.destroy();
			adamView = null;
		}
		if(adView != null){
			adView.destroy();
			adView = null;
		}
		super.onDestroy();
	}
}
