/*
 * Plays the die text sound through GamePage for each message it receives, ignoring message
 * contents.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class ResetPageHandler09 extends Handler {
	final DiePage page;

	ResetPageHandler09(DiePage page) {
		this.page = page;
	}
	public void handleMessage(Message msg) {
		GamePage.playDieTextSound();

	}
};
