/*
 * Ad listener whose only action is to print the error code to standard output when an ad fails to
 * load.
 */
package com.talrador.hema;

import com.google.android.gms.ads.AdListener;

class AdErrorListener extends AdListener {
		
		final GamePage page;
		
		AdErrorListener(GamePage page) {
			this.page = page;
		}
		
		
		@Override
		public void onAdFailedToLoad(int cod){
			System.out.println("광고 에러 코드      :                " +cod );
		}

}
