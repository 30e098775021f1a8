/*
 * When callback a is invoked, logs the string it receives and sets up an AdMob banner on the
 * market page. It creates the view, stores it in the page's adMobView, adds it to the page's ad
 * container layout and requests an ad.
 */
package com.talrador.hema;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.talrador.hemagrow.R;

import net.daum.adam.a.a.b_2;

class AdLoadListener implements net.daum.adam.a.t {

	final MarketPage page;
	AdLoadListener(MarketPage act){
		page = act;
	}
	
	@Override
	public void a(b_2 adType, String data) {

		System.out.println("에러 내용 : " + data);

		// Each call replaces whatever banner adMobView held before and adds one more view to the
		// container layout.
		page.adMobView = new AdView(page.getApplicationContext());
		page.adMobView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		page.adMobView.setAdSize(AdSize.BANNER);
		// Load failures of this banner are only printed by AdLoadErrorListener.
		page.adMobView.setAdListener(new AdLoadErrorListener(this));
		
		((LinearLayout)(page.findViewById(R.id.ly_adview_market))).addView(page.adMobView);
												
		AdRequest adRequest = new AdRequest.Builder().build();
		page.adMobView.loadAd(adRequest);

	}

}
