/*
 * Closes the gold-purchase screen on a click, then calls GamePage.onMarketClose directly.
 */
package com.talrador.hema;

import android.view.View;

class CloseBuyPageClickListener implements View.OnClickListener{

	final MarKetBuyGold buyPage;
	CloseBuyPageClickListener(MarKetBuyGold act){
		buyPage = act;
	}
	
	@Override
	public void onClick(View btn) {
		buyPage.finish();
		GamePage.onMarketClose();
	}
	
}
