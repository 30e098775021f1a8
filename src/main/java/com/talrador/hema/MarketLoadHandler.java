/*
 * Plays the GamePage buy-ok sound for every message it handles, whatever it carries.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class MarketLoadHandler extends Handler {
	final MarKetBuyCash activity;
	MarketLoadHandler(MarKetBuyCash m) { activity = m; }

	@Override
	public void handleMessage(Message msg) {
		GamePage.playBuyOkSound();
	}
}
