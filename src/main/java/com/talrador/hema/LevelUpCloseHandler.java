/*
 * Plays the GamePage button sound for any message it receives, ignoring the message contents.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class LevelUpCloseHandler extends Handler {
	final LevelUpClickListener listener;
	LevelUpCloseHandler(LevelUpClickListener l) { listener = l; }

	@Override
	public void handleMessage(Message msg) {
		GamePage.playButtonSound();
	}
}
