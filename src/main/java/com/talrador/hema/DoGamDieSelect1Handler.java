/*
 * Handles each message, whatever it holds, by calling GamePage.playButtonSound on the looper
 * thread it was created on.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DoGamDieSelect1Handler extends Handler {
	
	final DoGamDieSelect1Listener listener ;
	
	DoGamDieSelect1Handler(DoGamDieSelect1Listener listener){
		this.listener = listener ;
	}

	@Override
	public void handleMessage(Message msg) {
		GamePage.playButtonSound();
	}
}
