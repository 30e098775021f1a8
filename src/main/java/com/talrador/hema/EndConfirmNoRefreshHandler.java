/*
 * Plays the cancel sound through GamePage for each message; EndConfirmNoListener posts one after
 * clearing the leave flag and closing the screen.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class EndConfirmNoRefreshHandler extends Handler {

	final EndConfirmNoListener listener;

	EndConfirmNoRefreshHandler(EndConfirmNoListener listener) {
		this.listener = listener;
	} 
	
	@Override
	public void handleMessage(Message msg) {
		GamePage.playCancelSound();
	}

}
