/*
 * Plays the button sound for each message; DoGamFoodItemClickListener posts one after starting the
 * food detail screen, so the sound runs after the click returns.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DoGamFoodItemClickDelayHandler extends Handler {

	final DoGamFoodItemClickListener listener;

	DoGamFoodItemClickDelayHandler(DoGamFoodItemClickListener listener) {
		this.listener = listener;
	} 
	
	@Override
	public void handleMessage(Message msg) {
		GamePage.playButtonSound();
	}
}
