/*
 * When callback a of the implemented interface fires, it prints its string argument, then builds a
 * Google banner AdView, adds it to the ly_adview_dogam_die layout of the DoGamDie activity, and
 * loads a default ad request into it.
 */
package com.talrador.hema;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.talrador.hemagrow.R;

import net.daum.adam.a.a.b_2;

class DoGamDieAdListener implements net.daum.adam.a.t {
	
	final DoGamDie die;
	
	DoGamDieAdListener(DoGamDie die) {
		this.die = die;
	}

	@Override
	public void a(b_2 arg0, String errorCode) {
		System.out.println("\uc5d0\ub7ec \ub0b4\uc6a9 : " + errorCode);
		
		die.adView = new com.google.android.gms.ads.AdView(die.getApplicationContext());
		die.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		die.adView.setAdSize(AdSize.BANNER);
		die.adView.setAdListener(new DoGamDieAdErrorListener(this));
		LinearLayout layout = (LinearLayout)die.findViewById(R.id.ly_adview_dogam_die);
		layout.addView(die.adView);

		AdRequest adRequest = new AdRequest.Builder().build();

		// The ad unit id and banner size are set before this call because the Mobile Ads SDK needs
		// both before it can load.
		die.adView.loadAd(adRequest);
	}
}
