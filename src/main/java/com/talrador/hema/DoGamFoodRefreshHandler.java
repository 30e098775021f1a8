/*
 * Plays the cancel sound through GamePage for every message handled, whoever sent it.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DoGamFoodRefreshHandler extends Handler {

	final DoGamfood gamfood;

	DoGamFoodRefreshHandler(DoGamfood gamfood) {
		this.gamfood = gamfood;
	}

	@Override
	public void handleMessage(Message msg) {
		GamePage.playCancelSound();
	}

}
