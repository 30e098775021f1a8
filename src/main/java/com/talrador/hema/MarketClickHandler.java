/*
 * Plays the button sound for each message MarketClickListener queues, whatever the message
 * contains.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class MarketClickHandler extends Handler{
		
		final MarketClickListener owner;

		MarketClickHandler(MarketClickListener owner){
			this.owner = owner;
		}
		
		public void handleMessage(Message msg){
			
			GamePage.playButtonSound();
	}

}
