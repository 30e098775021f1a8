/*
 * Handles each message, whatever it holds, by calling GamePage.playButtonSound on the looper
 * thread it was created on.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DoGamDieSelect11Handler extends Handler {
	
	final DoGamDieSelect11Listener listener ;
	
	DoGamDieSelect11Handler(DoGamDieSelect11Listener listener){
		this.listener = listener ;
	}

	@Override
	public void handleMessage(Message msg) {
		GamePage.playButtonSound();
	}
}
