/*
 * Handler that plays GamePage's die sound once for each message, ignoring the message contents.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarPageHandlerFive extends Handler {
	final WarPage2 page;
	WarPageHandlerFive(WarPage2 page) {
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		GamePage.playDieSound();
	}
}
