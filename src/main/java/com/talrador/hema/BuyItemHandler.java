/*
 * Calls GamePage.onMarketAction on the handler's thread for each message posted after a buy click.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class BuyItemHandler extends Handler{

	final BuyItemClickListener listener;
	
	BuyItemHandler(BuyItemClickListener lst){
		listener = lst;
	}
	
	@Override
	public void handleMessage(Message msg){
		
		GamePage.onMarketAction();
		
	}
	
}
