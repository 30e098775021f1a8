/*
 * Plays the cancel sound through GamePage for each message it receives, ignoring message contents.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class FlushPageHandler extends Handler {
	final BuyComplete complete;

	FlushPageHandler(BuyComplete complete) {
		this.complete = complete;
	}
	public void handleMessage(Message msg) {
		GamePage.playCancelSound();
	}
};
