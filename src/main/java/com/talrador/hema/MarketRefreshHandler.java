/*
 * Calls GamePage.onMarketClose on the handler's thread for each delivered message.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class MarketRefreshHandler extends Handler {

	final MarketPage page;
	MarketRefreshHandler(MarketPage act){
		page = act;
	}
	
	@Override
	public void handleMessage(Message msg){
		GamePage.onMarketClose();
	}
	
}
