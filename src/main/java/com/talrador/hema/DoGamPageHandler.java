/*
 * Handles messages from DoGamPageClickListener by playing the button sound; it never examines the
 * message contents.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DoGamPageHandler extends Handler{
	
	final DoGamPageClickListener listener;
	
	DoGamPageHandler(DoGamPageClickListener listener) {
		this.listener = listener;
	}
	
	public void handleMessage(Message msg){
		
		GamePage.playButtonSound();
	}

}
