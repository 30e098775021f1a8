/*
 * Prints the error code to standard output when an AdMob ad fails to load and does nothing else.
 */
package com.talrador.hema;

import com.google.android.gms.ads.AdListener;

class MarketAdErrorListener extends AdListener {

	final MarketPage page;
	MarketAdErrorListener(MarketPage act){
		page = act;
	}
	
	@Override
	public void onAdFailedToLoad(int erroCode) {
		System.out.println("광고 에러 코드      :                " + erroCode);
		
	}
	
}
