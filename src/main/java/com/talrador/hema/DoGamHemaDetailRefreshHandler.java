/*
 * Plays the cancel sound through GamePage for every message it handles; none of the message's
 * fields are read.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DoGamHemaDetailRefreshHandler extends Handler {

	final DoGamHemaDetail detail;

	DoGamHemaDetailRefreshHandler(DoGamHemaDetail detail) {
		this.detail = detail;
	}

	@Override
	public void handleMessage(Message msg) {
		GamePage.playCancelSound();
	}

}
