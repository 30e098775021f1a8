/*
 * Plays GameMode's cancel sound for each message; GameModeConfirmNoListener posts one after
 * clearing GameMode.shouldFinish and closing the screen.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class GameModeConfirmNoDelayHandler extends Handler {

	final GameModeConfirmNoListener listener;

	GameModeConfirmNoDelayHandler(GameModeConfirmNoListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void handleMessage(Message msg) {
		GameMode.playCancelSound();
	}

}
