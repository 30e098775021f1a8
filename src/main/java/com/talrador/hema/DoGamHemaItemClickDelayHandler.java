/*
 * Plays the button sound for each message; DoGamHemaItemClickListener posts one after opening the
 * hema detail screen for the clicked position.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DoGamHemaItemClickDelayHandler extends Handler {

	final DoGamHemaItemClickListener listener;

	DoGamHemaItemClickDelayHandler(DoGamHemaItemClickListener listener) {
		this.listener = listener;
	} 
	
	@Override
	public void handleMessage(Message msg) {
		GamePage.playButtonSound();
	}

}
