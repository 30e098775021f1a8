package com.talrador.hema;

import com.google.android.gms.ads.AdListener;

/**
 * Logs load failures by error code; other ad events keep AdListener defaults.
 */
class DoGamPageAdListener extends AdListener {

	final DoGamPage page;

	// 생성자 : 객체 생성시 해당 클래스의 this를 넣게 하여 레퍼런스를 생성자로 생성
	DoGamPageAdListener(DoGamPage page) {
		this.page = page;
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		System.out.println("광고 에러 코드      :                " + errorCode);
	}
	
}
