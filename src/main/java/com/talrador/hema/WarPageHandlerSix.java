/*
 * Handler that plays GamePage's cancel sound once for each message, ignoring the message contents.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarPageHandlerSix extends Handler {
	final WarPage2 page;
	WarPageHandlerSix(WarPage2 page) {
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		GamePage.playCancelSound();
	}
}
