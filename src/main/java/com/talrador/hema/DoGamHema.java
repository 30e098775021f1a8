/*
 * Builds the seahorse catalogue. onCreate adds one view, chosen by device language, to
 * ly_adview_dogam_hema, then walks the nine slots. Open slots show their picture and get a
 * DoGamHemaItemClickListener carrying their number. Locked slots keep the layout's picture and get
 * DoGamHemaNeedLevelUpListener. Back closes the screen and sends one message to a
 * DoGamHemaRefreshHandler, and onDestroy releases whichever view was made.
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

/**
 * Seahorse catalogue screen with nine slots, one per grade. Slot 1 is always open, and slot N
 * opens only once "gradesaveN" is stored.
 */
public class DoGamHema extends Activity{

	ImageView hemaImage1;
	ImageView hemaImage2;
	ImageView hemaImage3;
	ImageView hemaImage4;
	ImageView hemaImage5;
	ImageView hemaImage6;
	ImageView hemaImage7;
	ImageView hemaImage8;
	ImageView hemaImage9;

	/**
	 * Made from the application context in onCreate and read only for the gradesave keys.
	 */
	PrefsHelper store;
	
	public AdView adView;
	public net.daum.adam.a.b adamView;
	public static int hemaIndex;
	
	/**
	 * Used for every slot whose flag is not "1"; the image stays as the layout draws it.
	 */
	void bindLockedClick(ImageView lockedImage){
		lockedImage.setOnClickListener(new DoGamHemaNeedLevelUpListener(this));
	}
	

	/**
	 * clickedHema is the 1-based slot number handed to the item listener.
	 */
	void bindHemaClick(ImageView unlockedImage, final int clickedHema){
		// Each call makes its own listener, so the number is fixed per image: slot 4, for example,
		// always reports 4.
		unlockedImage.setOnClickListener(new DoGamHemaItemClickListener(this, clickedHema));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dogam_hema); 

		store = new PrefsHelper(getApplicationContext());
		
		String language = getResources().getConfiguration().locale.getLanguage();
		System.out.println(language);
		
		// The same choice as DoGamDie: "ko" creates and adds adamView, and any other language gets
		// a Google Mobile Ads BANNER that loads at once, so only one of the two fields is set.
		if(language.equals("ko")){
			adamView = new net.daum.adam.a.b(this);
			adamView.setOnAdFailedListener(new DoGamHemaAdLoadListener(this));
			adamView.setClientId("YOUR_ADAM_CLIENT_ID");
			adamView.setRequestInterval(12);
			adamView.setAnimationType(net.daum.adam.a.q.FLIP_HORIZONTAL);
			adamView.setVisibility(View.VISIBLE);
			
			LinearLayout layout = (LinearLayout)findViewById(R.id.ly_adview_dogam_hema);
			layout.addView(adamView);
		}
		else{
			adView = new AdView(this);
			adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
			adView.setAdSize(AdSize.BANNER);
			adView.setAdListener(new DoGamHemaAdListener(this));
			LinearLayout layout = (LinearLayout)findViewById(R.id.ly_adview_dogam_hema);
			layout.addView(adView);
			
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		
		
		// All nine views are found before any is bound, since the checks below touch each one.
		hemaImage1 = (ImageView)findViewById(R.id.img_dogam_h1);
		hemaImage2 = (ImageView)findViewById(R.id.img_dogam_h2);
		hemaImage3 = (ImageView)findViewById(R.id.img_dogam_h3);
		hemaImage4 = (ImageView)findViewById(R.id.img_dogam_h4);
		hemaImage5 = (ImageView)findViewById(R.id.img_dogam_h5);
		hemaImage6 = (ImageView)findViewById(R.id.img_dogam_h6);
		hemaImage7 = (ImageView)findViewById(R.id.img_dogam_h7);
		hemaImage8 = (ImageView)findViewById(R.id.img_dogam_h8);
		hemaImage9 = (ImageView)findViewById(R.id.img_dogam_h9);
		
		// Slot 1 is the starting grade and is open from the start.
		hemaImage1.setImageResource(R.drawable.dogam_hema_12);
		// Slot 1 is bound with no stored check, so it opens even on a fresh install.
		bindHemaClick(hemaImage1, 1);
		
		
		// Slot N is gated by key "gradesaveN", which the level-up screen stores on reaching grade
		// N. Only the exact string "1" unlocks.
		if(store.getString("gradesave2", "0").equals("1")){
			// An open slot N replaces the layout's picture with drawable dogam_hema_N2, such as
			// dogam_hema_22 here. The default "0" keeps a slot with a missing key locked.
			hemaImage2.setImageResource(R.drawable.dogam_hema_22);
			bindHemaClick(hemaImage2, 2);
		}
		else{
			bindLockedClick(hemaImage2);
		}
		
		if(store.getString("gradesave3", "0").equals("1")){
			hemaImage3.setImageResource(R.drawable.dogam_hema_32);
			bindHemaClick(hemaImage3, 3);
		}
		else{
			bindLockedClick(hemaImage3);
		}
		
		if(store.getString("gradesave4", "0").equals("1")){
			hemaImage4.setImageResource(R.drawable.dogam_hema_42);
			bindHemaClick(hemaImage4, 4);
		}
		else{
			bindLockedClick(hemaImage4);
		}
		
		// Each slot is checked on its own flag. If gradesave5 is "1" and gradesave2 is "0", slot 5
		// opens while slot 2 stays locked.
		if(store.getString("gradesave5", "0").equals("1")){
			hemaImage5.setImageResource(R.drawable.dogam_hema_52);
			bindHemaClick(hemaImage5, 5);
		}
		else{
			bindLockedClick(hemaImage5);
		}
		
		if(store.getString("gradesave6", "0").equals("1")){
			hemaImage6.setImageResource(R.drawable.dogam_hema_62);
			bindHemaClick(hemaImage6, 6);
		}
		else{
			bindLockedClick(hemaImage6);
		}
		
		if(store.getString("gradesave7", "0").equals("1")){
			hemaImage7.setImageResource(R.drawable.dogam_hema_72);
			bindHemaClick(hemaImage7, 7);
		}
		else{
			bindLockedClick(hemaImage7);
		}
		
		if(store.getString("gradesave8", "0").equals("1")){
			hemaImage8.setImageResource(R.drawable.dogam_hema_82);
			bindHemaClick(hemaImage8, 8);
		}
		else{
			bindLockedClick(hemaImage8);
		}
		
		if(store.getString("gradesave9", "0").equals("1")){
			hemaImage9.setImageResource(R.drawable.dogam_hema_92);
			bindHemaClick(hemaImage9, 9);
		}
		else{
			// The last slot follows the same rule; adding a tenth would need another view id, flag
			// and drawable.
			bindLockedClick(hemaImage9);
		}
		
	}
	
	@Override
	public void onBackPressed() {
		finish();
		// finish() only schedules the close, so the refresh message is still sent.
		Handler refresh = new DoGamHemaRefreshHandler(this);
		refresh.sendMessage(refresh.obtainMessage());
	}

	@Override
	protected void onDestroy() {
		// Only the view made for the current language exists, so each is checked for null,
		// destroyed, then cleared before super.onDestroy.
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
