/*
 * Plays GameMode's cancel sound for each message; GameModeCancelClickListener posts one on every
 * cancel click, whether the toast showed or not.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class GameModeCancelDelayHandler extends Handler {

	final GameModeCancelClickListener listener;

	GameModeCancelDelayHandler(GameModeCancelClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void handleMessage(Message msg) {
		GameMode.playCancelSound();
	}

}
