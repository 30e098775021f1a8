/*
 * Shows a replacement banner on the game page when its method a runs. After printing the message,
 * it creates an AdView on GamePage, sets the banner size and a GamePageAdLoadAdListener, adds it
 * to the layout, and loads a default request.
 */
package com.talrador.hema;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.talrador.hemagrow.R;

import net.daum.adam.a.t;
import net.daum.adam.a.a.b_2;

class GamePageAdLoadListener implements t{

	final GamePage page;

	// 생성자 : 객체 생성시 해당 클래스의 this를 넣게 하여 레퍼런스를 생성자로 생성
	GamePageAdLoadListener(GamePage page) {
		this.page = page;
	}

	@Override
	public void a(b_2 error, String message) {
		System.out.println("에러 내용 : " + message);

		// 광고 실패 시 대체 배너 광고를 띄운다.
		page.adView = new AdView(page.getApplicationContext());
		page.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		page.adView.setAdSize(AdSize.BANNER);
		// Load errors on this replacement banner are only printed by GamePageAdLoadAdListener; no
		// further fallback follows.
		page.adView.setAdListener(new GamePageAdLoadAdListener(this));
		((LinearLayout)page.findViewById(R.id.ly_adview1)).addView(page.adView);
		
	    AdRequest adRequest = new AdRequest.Builder().build();
		page.adView.loadAd(adRequest);
	}
}
