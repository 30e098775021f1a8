/*
 * Plays the cancel sound through the static GamePage method for each message handled, whatever the
 * message holds.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DoGamFoodDetailRefreshHandler extends Handler {

	final DoGamFoodDetail detail;

	DoGamFoodDetailRefreshHandler(DoGamFoodDetail detail) {
		this.detail = detail;
	}

	@Override
	public void handleMessage(Message msg) {
		GamePage.playCancelSound();
	}

}
