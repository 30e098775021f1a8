/*
 * Plays the cancel sound through GamePage for each message handled, ignoring what the message
 * holds.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DoGamPageRefreshHandler extends Handler {

	final DoGamPage page;

	DoGamPageRefreshHandler(DoGamPage page) {
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		GamePage.playCancelSound();
	}

}
