/*
 * Plays the button sound for each message WarPageClickListener sends; the message contents are
 * never read.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarPageHandler extends Handler{
		
		final WarPageClickListener listener;
		
		WarPageHandler(WarPageClickListener listener) {
			this.listener = listener;
		}
		
		public void handleMessage(Message msg){
			
			GamePage.playButtonSound();
	}
}
