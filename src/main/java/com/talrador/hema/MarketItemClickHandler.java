/*
 * Calls GamePage.onMarketAction for the message that MarketItemClickListener posts at the start of
 * each click.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class MarketItemClickHandler extends Handler {

	final MarketItemClickListener listener;
	
	MarketItemClickHandler(MarketItemClickListener lst){
		listener = lst;
	}
	
	@Override
	public void handleMessage(Message msg){
		GamePage.onMarketAction();
	}
	
}
