/*
 * Plays the cancel sound through the static GamePage method for every message it handles; the
 * message contents are never read.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DoGamDieDetailRefreshHandler extends Handler {

	final DoGamDieDetail detail;

	DoGamDieDetailRefreshHandler(DoGamDieDetail detail) {
		this.detail = detail;
	}

	@Override
	public void handleMessage(Message msg) {
		GamePage.playCancelSound();
	}

}
