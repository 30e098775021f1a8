/*
 * Plays the button sound for each message; DoGamPageOpenHemaListener posts one after starting the
 * hema catalogue screen, so the sound follows the click.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DoGamPageOpenHemaDelayHandler extends Handler {

	final DoGamPageOpenHemaListener listener;

	DoGamPageOpenHemaDelayHandler(DoGamPageOpenHemaListener listener) {
		this.listener = listener;
	} 
	
	@Override
	public void handleMessage(Message msg) {
		GamePage.playButtonSound();
	}
}
