/*
 * Handler that plays GamePage's level-up sound once for each message it receives.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarPageHandlerEight extends Handler {
	final WarPage2 page;
	WarPageHandlerEight(WarPage2 page) {
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		GamePage.playLevelUpSound();
	}
}
