/*
 * Plays the shared button sound through GamePage for each message; DoGamDieDetailCloseListener
 * posts one per click, after closing the screen.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DoGamDieDetailCloseDelayHandler extends Handler {

	final DoGamDieDetailCloseListener listener;

	DoGamDieDetailCloseDelayHandler(DoGamDieDetailCloseListener listener) {
		this.listener = listener;
	} 
	
	@Override
	public void handleMessage(Message msg) {
		GamePage.playButtonSound();
	}
}
