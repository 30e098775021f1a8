/*
 * Calls GamePage.onMarketAction for the message that CashItemClickListener posts at the start of
 * each item click.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class CashItemClickHandler extends Handler {

	final CashItemClickListener listener;
	
	CashItemClickHandler(CashItemClickListener lst){
		listener = lst;
	}
	
	@Override
	public void handleMessage(Message msg){
		GamePage.onMarketAction();
	}
	
}
