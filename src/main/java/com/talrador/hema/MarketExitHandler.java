/*
 * Plays the GamePage cancel sound for each message it handles; MarketExitListener sends one per
 * exit click.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class MarketExitHandler extends Handler {
	final MarketExitListener listener;
	MarketExitHandler(MarketExitListener l) { listener = l; }

	@Override
	public void handleMessage(Message msg) {
		GamePage.playCancelSound();
	}
}
