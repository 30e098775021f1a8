/*
 * Handler that plays GamePage's no-beat sound once for each message, ignoring the message
 * contents.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarPageHandlerFour extends Handler {
	final WarPage2 page;
	WarPageHandlerFour(WarPage2 page) {
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		GamePage.playNoBeatSound();
	}
}
