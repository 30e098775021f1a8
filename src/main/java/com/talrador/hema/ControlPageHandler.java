/*
 * Plays the button sound for each message ControlPageClickListener sends, on the Looper of the
 * thread that created the handler.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class ControlPageHandler extends Handler{
		
		final ControlPageClickListener listener;
		
		ControlPageHandler(ControlPageClickListener listener) {
			this.listener = listener;
		}
		
		public void handleMessage(Message msg){
			
			GamePage.playButtonSound();
	}
}
