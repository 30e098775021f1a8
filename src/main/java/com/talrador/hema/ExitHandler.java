/*
 * Plays the button sound for each message ExitClickListener queues, on the Looper of the thread
 * that created the handler.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class ExitHandler extends Handler{
		
		final ExitClickListener listener;
		
		ExitHandler(ExitClickListener listener) {
			this.listener = listener;
		}
		
		public void handleMessage(Message msg){
			
			GamePage.playButtonSound();
	}
}
