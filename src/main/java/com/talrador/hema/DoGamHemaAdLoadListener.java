/*
 * Adds a replacement banner to the hema catalogue screen when its method a runs. It prints the
 * message, creates an AdView on the DoGamHema activity, sets the banner size and listener, adds
 * the view to the layout, and loads a request.
 */
package com.talrador.hema;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.talrador.hemagrow.R;

import net.daum.adam.a.t;
import net.daum.adam.a.a.b_2;

class DoGamHemaAdLoadListener implements t{
	
	final DoGamHema hema;

	// 생성자 : 객체 생성시 해당 클래스의 this를 넣게 하여 레퍼런스를 생성자로 생성
	DoGamHemaAdLoadListener(DoGamHema hema) {
		this.hema = hema;
	}

	
	@Override
	public void a(b_2 error, String message) {
		System.out.println("에러 내용 : " + message);

		// 광고 실패 시 대체 배너 광고를 띄운다.
		hema.adView = new AdView(hema.getApplicationContext());
		hema.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		hema.adView.setAdSize(AdSize.BANNER);
		// The food and page loaders use their own ad listeners, but this one uses
		// HemaAdLoadAdListener, which likewise only prints the error code.
		hema.adView.setAdListener(new HemaAdLoadAdListener(this));
		((LinearLayout)hema.findViewById(R.id.ly_adview_dogam_hema)).addView(hema.adView);
		
	    AdRequest adRequest = new AdRequest.Builder().build();
		hema.adView.loadAd(adRequest);
	}

}
