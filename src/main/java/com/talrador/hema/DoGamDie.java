/*
 * Builds the death catalogue. It puts one view into ly_adview_dogam_die, chosen by the device
 * language, then binds a separate select listener to each of the eleven images. Both candidate
 * views are kept in fields so that onDestroy can release whichever one was made.
 */
package com.talrador.hema;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.talrador.hemagrow.R;

/**
 * Death catalogue screen with eleven entries, one per kind of death that DiePage stores as
 * "die1" to "die11". Every entry is open; the chosen one is kept in selectedDie for
 * DoGamDieDetail.
 */
public class DoGamDie extends Activity{

	ImageView dieImage1;
	ImageView dieImage2;
	ImageView dieImage3;
	ImageView dieImage4;
	ImageView dieImage5;
	ImageView dieImage6;
	ImageView dieImage7;
	ImageView dieImage8;
	ImageView dieImage9;
	ImageView dieImage10;
	ImageView dieImage11;

	/**
	 * Set only when the device language is not "ko"; otherwise it stays null.
	 */
	public com.google.android.gms.ads.AdView adView;
	/**
	 * Set only when the device language is "ko"; otherwise it stays null.
	 */
	public net.daum.adam.a.b adamView;
	/**
	 * Static, so DoGamDieDetail can read it without an intent extra. It keeps its value until
	 * something assigns it again.
	 */
	public static int selectedDie;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dogam_die); 
		
		// Language of the configuration locale, for example "ko" for both ko-KR and plain Korean.
		String language = getResources().getConfiguration().locale.getLanguage();
		System.out.println(language);
		
		// Exactly one of the two views is created and added to the layout, so the other field
		// stays null.
		if(language.equals("ko")){
			adamView = new net.daum.adam.a.b(this);
			adamView.setOnAdFailedListener(new DoGamDieAdListener(this));
			adamView.setClientId("YOUR_ADAM_CLIENT_ID");
			adamView.setRequestInterval(12);
			adamView.setAnimationType(net.daum.adam.a.q.FLIP_HORIZONTAL);
			adamView.setVisibility(View.VISIBLE);
			
			LinearLayout layout = (LinearLayout)findViewById(R.id.ly_adview_dogam_die);
			layout.addView(adamView);
		}
		else{
			// Google Mobile Ads banner of the standard BANNER size, reporting to
			// DoGamDieAdErrorListener2.
			adView = new com.google.android.gms.ads.AdView(this);
			adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
			adView.setAdSize(AdSize.BANNER);
			adView.setAdListener(new DoGamDieAdErrorListener2(this));
			LinearLayout layout = (LinearLayout)findViewById(R.id.ly_adview_dogam_die);
			layout.addView(adView);
			
			// The request carries no targeting and is loaded right after the view is in the
			// layout.
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		
		
		// Image N (id img_dogam_dN) is paired with its own DoGamDieSelectNListener class, so
		// adding an entry needs both a new view id and a new listener.
		dieImage1 = (ImageView)findViewById(R.id.img_dogam_d1);
		dieImage1.setOnClickListener(new DoGamDieSelect1Listener(this));
		dieImage2 = (ImageView)findViewById(R.id.img_dogam_d2);
		dieImage2.setOnClickListener(new DoGamDieSelect2Listener(this));
		dieImage3 = (ImageView)findViewById(R.id.img_dogam_d3);
		dieImage3.setOnClickListener(new DoGamDieSelect3Listener(this));
		dieImage4 = (ImageView)findViewById(R.id.img_dogam_d4);
		dieImage4.setOnClickListener(new DoGamDieSelect4Listener(this));
		dieImage5 = (ImageView)findViewById(R.id.img_dogam_d5);
		dieImage5.setOnClickListener(new DoGamDieSelect5Listener(this));
		dieImage6 = (ImageView)findViewById(R.id.img_dogam_d6);
		dieImage6.setOnClickListener(new DoGamDieSelect6Listener(this));
		dieImage7 = (ImageView)findViewById(R.id.img_dogam_d7);
		dieImage7.setOnClickListener(new DoGamDieSelect7Listener(this));
		dieImage8 = (ImageView)findViewById(R.id.img_dogam_d8);
		dieImage8.setOnClickListener(new DoGamDieSelect8Listener(this));
		dieImage9 = (ImageView)findViewById(R.id.img_dogam_d9);
		dieImage9.setOnClickListener(new DoGamDieSelect9Listener(this));
		dieImage10 = (ImageView)findViewById(R.id.img_dogam_d10);
		dieImage10.setOnClickListener(new DoGamDieSelect10Listener(this));
		dieImage11 = (ImageView)findViewById(R.id.img_dogam_d11);
		dieImage11.setOnClickListener(new DoGamDieSelect11Listener(this));
		
	}
	
	@Override
	protected void onDestroy() {
		// Both views need a null check because only one exists for a given language. Each is
		// destroyed and cleared before super.onDestroy.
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
