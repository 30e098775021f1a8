/*
 * An AdListener that overrides only the load-failure callback, where it prints the numeric error
 * code to standard output and takes no other action.
 */
package com.talrador.hema;

import com.google.android.gms.ads.AdListener;

class DoGamDieAdErrorListener extends AdListener {
	
	final DoGamDieAdListener listener ;
	
	DoGamDieAdErrorListener(DoGamDieAdListener listener) {
		this.listener = listener ;
	}
	
	@Override	
	public void onAdFailedToLoad(int errorCode) {
		System.out.println("광고 에러 코드      :                " + errorCode);
	}

}
