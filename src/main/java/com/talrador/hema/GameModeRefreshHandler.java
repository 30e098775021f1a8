/*
 * Plays GameMode's cancel sound for each message, ignoring what the message carries.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class GameModeRefreshHandler extends Handler {

	final GameMode mode;

	GameModeRefreshHandler(GameMode mode) {
		this.mode = mode;
	}

	@Override
	public void handleMessage(Message msg) {
		GameMode.playCancelSound();
	}

}
