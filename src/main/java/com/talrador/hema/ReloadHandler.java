/*
 * Plays the cancel sound for every message it receives, whatever the message holds.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class ReloadHandler extends Handler{
		
		final GamePage page;
		
		ReloadHandler(GamePage page) {
			this.page = page;
		}
		
		public void handleMessage(Message msg){
			
			GamePage.playCancelSound();
	}
}
