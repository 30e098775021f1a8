/*
 * Plays the GamePage cancel sound whenever a message is delivered, regardless of its contents.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class MarketCancelSoundHandler extends Handler {
		final MarKetBuyCash activity;
		MarketCancelSoundHandler(MarKetBuyCash m) { activity = m; }

		@Override
		public void handleMessage(Message msg) {
			GamePage.playCancelSound();
		}
	}
