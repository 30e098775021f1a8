/*
 * Plays the button sound through GamePage for each message it receives, ignoring message contents.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class EventPageHandler extends Handler {
	final BuyCompleteClickListener owner;

	EventPageHandler(BuyCompleteClickListener owner) {
		this.owner = owner;
	}
	public void handleMessage(Message msg) {
		GamePage.playButtonSound();

	}
};
