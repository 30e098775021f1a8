/*
 * Plays the die sound through GamePage for each message it receives, ignoring message contents.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class RefreshPageHandler07 extends Handler {
	final DiePage page;

	RefreshPageHandler07(DiePage page) {
		this.page = page;
	}
	public void handleMessage(Message msg) {
		GamePage.playDieSound();

	}
};
