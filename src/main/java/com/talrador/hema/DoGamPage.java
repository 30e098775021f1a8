/*
 * Menu screen with three buttons that open the hema, die and food pages through their listeners,
 * plus a banner ad chosen by the device language. On entry it overwrites the shared GamePage.grade
 * with a fixed marker string. On back it restores grade from stored preferences, with a fixed
 * default, before finishing. onDestroy releases whichever ad view was created.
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

public class DoGamPage extends Activity{
	public AdView adView;
	public net.daum.adam.a.b adamView;
	
	ImageView hemaButton;
	ImageView dieButton;
	ImageView foodButton;
	PrefsHelper store;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dogamain); 
		
		store = new PrefsHelper(getApplicationContext());
		// GamePage.grade is replaced here and is put back from preferences in onBackPressed.
		GamePage.grade = "스레드중지";
		
		String language = getResources().getConfiguration().locale.getLanguage();
		System.out.println(language);
		
		// Only a language code of exactly "ko" takes the first branch; every other locale gets the
		// AdMob banner, which is the only branch here that builds and sends an explicit ad
		// request.
		if(language.equals("ko")){
			adamView = new net.daum.adam.a.b(this);
			adamView.setOnAdFailedListener(new DoGamPageAdLoadListener(this));
			adamView.setClientId("YOUR_ADAM_CLIENT_ID");
			adamView.setRequestInterval(12);
			adamView.setAnimationType(net.daum.adam.a.q.FLIP_HORIZONTAL);
			adamView.setVisibility(View.VISIBLE);
			
			LinearLayout layout = (LinearLayout)findViewById(R.id.ly_adview_dogam);
			layout.addView(adamView);
		}
		else{
			adView = new AdView(this);
			adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
			adView.setAdSize(AdSize.BANNER);
			adView.setAdListener(new DoGamPageAdListener(this));
			LinearLayout layout = (LinearLayout)findViewById(R.id.ly_adview_dogam);
			layout.addView(adView);
			
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		
		hemaButton = (ImageView)findViewById(R.id.dogam_hema);
		hemaButton.setOnClickListener(new DoGamPageOpenHemaListener(this));
		dieButton = (ImageView)findViewById(R.id.dogam_die);
		dieButton.setOnClickListener(new DoGamPageOpenDieListener(this));
		foodButton = (ImageView)findViewById(R.id.dogam_food);
		foodButton.setOnClickListener(new DoGamPageOpenFoodListener(this));
		
	}
	

	
	@Override
	public void onBackPressed() {
		GamePage.grade = store.getString("grade", "아기해마");
		finish();
		Handler refresh = new DoGamPageRefreshHandler(this);
		refresh.sendMessage(refresh.obtainMessage());
	}

	@Override
	protected void onDestroy() {
		// Each onCreate creates only one of the two views, so only one of these checks fires; each
		// field is nulled after destroy so it cannot be destroyed twice.
		if (adamView != null) {
			adamView.destroy();
			adamView = null;
		}
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
		super.onDestroy();
	}
}
