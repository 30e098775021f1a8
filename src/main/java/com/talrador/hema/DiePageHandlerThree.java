/*
 * Handler that plays GamePage's die sound once for each message, ignoring the message contents.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DiePageHandlerThree extends Handler {
	final DiePage page;
	DiePageHandlerThree(DiePage page) {
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		GamePage.playDieSound();
	}
}
