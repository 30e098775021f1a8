/*
 * Plays GameMode's button sound for each message; GameModeChangeOkClickListener posts one after
 * setting GameModeConfirm.modeChanged and closing its screen.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class GameModeChangeOkDelayHandler extends Handler {

	final GameModeChangeOkClickListener listener;

	GameModeChangeOkDelayHandler(GameModeChangeOkClickListener listener) {
		this.listener = listener;
	} 
	
	@Override
	public void handleMessage(Message msg) {
		GameMode.playButtonSound();
	}

}
