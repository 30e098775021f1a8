/*
 * Plays the button sound for each message; EndConfirmYesListener posts one before setting the
 * leave flag and closing the screen.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class EndConfirmYesDelayHandler extends Handler {

	final EndConfirmYesListener listener;

	EndConfirmYesDelayHandler(EndConfirmYesListener listener) {
		this.listener = listener;
	} 
	
	@Override
	public void handleMessage(Message msg) {
		GamePage.playButtonSound();
	}
}
