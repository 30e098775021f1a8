/*
 * Runs the market screen, a two-page ViewPager that two buttons switch between, with one banner ad
 * view picked by device language. onCreate sets the shared GamePage.grade to this screen's fixed
 * label. It then adds either the Daum-package view (language "ko") or an AdMob banner (any other
 * language) to the ad container, and wires up the pager, the buttons and the page-change listener.
 * A back press finishes the activity, queues a message to MarketRefreshHandler and restores
 * GamePage.grade from the saved "grade" preference. onDestroy destroys whichever ad view was
 * created.
 */
package com.talrador.hema;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.talrador.hemagrow.R;

public class MarketPage extends FragmentActivity implements View.OnClickListener{
	ViewPager pager;
	Button page1Button, page2Button;
	/**
	 * The pager's start index is computed as initialPage - 2, so the value 2 opens page 0.
	 */
	int initialPage =2;


	/*배너형 AD*/
	 public AdView adMobView;
	 /**
	  * onCreate creates only one of adMobView and daumAdView, depending on language; the other
	  * stays null, and onDestroy relies on that.
	  */
	 public net.daum.adam.a.b daumAdView;

	PrefsHelper settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.market);

		settings = new PrefsHelper(getApplicationContext());	
		// GamePage.grade holds this label only while the market is open; onBackPressed writes the
		// saved grade back.
		GamePage.grade = "상점";
		
		
		String locale = getResources().getConfiguration().locale
				.getLanguage();
		System.out.println(locale);

		
		// Only the exact code "ko" takes this branch; "ja", "en" or any other code gets the AdMob
		// banner.
		if(locale.equals("ko"))
	      {
		
		
			///// 배너 광고 설정
				daumAdView = new net.daum.adam.a.b(this);
				daumAdView.setOnAdFailedListener(new AdLoadListener(this));
				daumAdView.setClientId("YOUR_ADAM_CLIENT_ID"); // 광고요청을 위한 appKey를 설정해야
				daumAdView.setRequestInterval(12); // 광고를 호출할 시간간격을 설정
				daumAdView.setAnimationType(net.daum.adam.a.q.FLIP_HORIZONTAL);
				daumAdView.setVisibility(View.VISIBLE);
				LinearLayout adviewLayout = (LinearLayout)findViewById(R.id.ly_adview_market);
				adviewLayout.addView(daumAdView);
			}
			
			else	
			{
				/////////////////광고 초기화
				adMobView = new AdView(this); 
				adMobView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");  
				adMobView.setAdSize(AdSize.BANNER);       
				adMobView.setAdListener(new MarketAdErrorListener(this)); 	 
				// Both branches add to the same container, so it ends up holding exactly one ad
				// view.
				LinearLayout adviewLayout = (LinearLayout)findViewById(R.id.ly_adview_market);
				adviewLayout.addView(adMobView);//레이아웃에 추가 

				//광고시작
				AdRequest adRequest = new AdRequest.Builder().build();
				// The AdMob banner requests nothing until loadAd is called; the Daum branch makes
				// no such call here.
				adMobView.loadAd(adRequest);


			}
				

		pager = (ViewPager)findViewById(R.id.pager);
		pager.setAdapter(new MarketPagerAdapter(MarketPage.this, getSupportFragmentManager()));
		// 2 - 2 = 0, the first page, which matches page1Button being marked selected at the end of
		// onCreate.
		pager.setCurrentItem(initialPage - 2);

		page1Button = (Button)findViewById(R.id.Page1Btn);
		page1Button.setOnClickListener(this);

		page2Button = (Button)findViewById(R.id.Page2Btn);
		page2Button.setOnClickListener(this);


		pager.setOnPageChangeListener(
				new MarketPageChangeListener(this));
		page1Button.setSelected(true);
	 
	}


	@Override
	public void onClick(View v) 
	{
		// Clicks from any view other than the two page buttons match no case and are ignored.
		switch(v.getId())
		{
		case R.id.Page1Btn:
			pager.setCurrentItem(0);
			break;
		case R.id.Page2Btn:
			pager.setCurrentItem(1);
			break;
		}

	}

	@Override
	public void onBackPressed() {
		finish();
		// sendMessage only queues the message; the handler runs later on its looper, after this
		// method returns and after finish() has marked the activity as finishing.
		Handler handler = new MarketRefreshHandler(this);
		handler.sendMessage(handler.obtainMessage());
		GamePage.inForeground = true;
		// "아기해마" is the fallback when no grade has been saved yet.
		GamePage.grade = settings.getString("grade", "아기해마");

		
		return;

	}

	@Override
	protected void onDestroy() {
		// The null checks are needed because only one ad view exists; setting the field to null
		// stops a second destroy call on the same view.
		if(daumAdView != null){
			daumAdView.destroy();
			daumAdView = null;
		}
		if(adMobView != null){
			adMobView.destroy();
			adMobView = null;
		}
		super.onDestroy();
	}
}
