/*
 * Plays the cancel sound, not the button sound, for every message it receives, whatever the
 * message holds.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class CafePageHandler extends Handler{
		
		final CafePage page;
		
		CafePageHandler(CafePage page) {
			this.page = page;
		}
		
		public void handleMessage(Message msg){
			
			GamePage.playCancelSound();
	}
}
