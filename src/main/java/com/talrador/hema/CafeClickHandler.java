/*
 * Plays the button sound once for each message CafeClickListener queues, whatever the message
 * holds.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class CafeClickHandler extends Handler{
		
		final CafeClickListener owner;

		CafeClickHandler(CafeClickListener owner){
			this.owner = owner;
		}
		
		public void handleMessage(Message msg){
			
			GamePage.playButtonSound();
	}
	
}
