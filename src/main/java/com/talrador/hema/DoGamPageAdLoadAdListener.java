package com.talrador.hema;

import com.google.android.gms.ads.AdListener;

/**
 * Only logs the error code; a fallback banner that fails stays empty.
 */
class DoGamPageAdLoadAdListener extends AdListener {

	final DoGamPageAdLoadListener loader;

	// 생성자 : 객체 생성시 해당 클래스의 this를 넣게 하여 레퍼런스를 생성자로 생성
	DoGamPageAdLoadAdListener(DoGamPageAdLoadListener loader) {
		this.loader = loader;
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		System.out.println("광고 에러 코드      :                " + errorCode);
	}
}
