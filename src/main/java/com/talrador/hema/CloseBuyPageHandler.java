/*
 * Calls GamePage.onMarketClose on the handler's thread whenever a message is delivered to it.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class CloseBuyPageHandler extends Handler {

	final MarKetBuyGold buyPage;
	CloseBuyPageHandler(MarKetBuyGold act){
		buyPage = act;
	}
	
	@Override
	public void handleMessage(Message msg) {
		GamePage.onMarketClose();
	}
	
}
