package com.igaworks.adpopcorn.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;

import com.igaworks.adpopcorn.activity.offerwall.OfferWallLayout;
import com.igaworks.adpopcorn.core.AdPopcornManager;

/**
 * Hosts the offerwall: an OfferWallLayout in the orientation the Activity is locked to. It loads the
 * campaigns when shown and after a permission answer, hands the back key and configuration changes
 * to the layout, and tells AdPopcornManager when it is closed.
 */
public class ApOfferWallActivity_NT extends Activity {
	public static ApOfferWallActivity_NT instance;
	private OfferWallLayout offerWall;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		boolean landscape = AdPopcornManager.getInstance(this).applyScreenOrientation(this);
		offerWall = new OfferWallLayout(this);
		offerWall.setApOfferWallOrientation(landscape);
		offerWall.initWithFlags(false, false);
		setContentView(offerWall);
	}

	@Override
	protected void onResume() {
		super.onResume();
		offerWall.reloadOffers(false);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		offerWall.reloadOffers(true);
	}

	@Override
	public void onBackPressed() {
		if (offerWall.handleBackPressed()) {
			super.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		offerWall.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy() {
		offerWall.releaseResources();
		if (instance == this) {
			instance = null;
		}
		AdPopcornManager.getInstance(this).onOfferWallClosed();
		super.onDestroy();
	}
}
