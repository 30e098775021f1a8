/*
 * Prints the error code to standard output when an AdMob banner fails to load and takes no other
 * action.
 */
package com.talrador.hema;

import com.google.android.gms.ads.AdListener;

class AdLoadErrorListener extends AdListener {

	final AdLoadListener listener;
	AdLoadErrorListener(AdLoadListener lst){
		listener = lst;
	}
	
	@Override
	public void onAdFailedToLoad(int erroCode) {
		System.out.println("광고 에러 코드      :                " + erroCode);
		
	}
	
}
