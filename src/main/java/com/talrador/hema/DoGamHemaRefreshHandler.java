/*
 * Plays the cancel sound through GamePage on every message, whatever the message carries.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DoGamHemaRefreshHandler extends Handler {

	final DoGamHema hema;

	DoGamHemaRefreshHandler(DoGamHema hema) {
		this.hema = hema;
	}

	@Override
	public void handleMessage(Message msg) {
		GamePage.playCancelSound();
	}

}
