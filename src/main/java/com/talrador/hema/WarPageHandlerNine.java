/*
 * Handler that plays GamePage's war-win sound once for each message, ignoring the message
 * contents.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarPageHandlerNine extends Handler {
	final WarPage2 page;
	WarPageHandlerNine(WarPage2 page) {
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		GamePage.playWarWinSound();
	}
}
