/*
 * Plays GameMode's button sound for each message; GameModeConfirmClickListener posts one before
 * switching the stored "gamemode" value to the other mode.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class GameModeConfirmDelayHandler extends Handler {

	final GameModeConfirmClickListener listener;

	GameModeConfirmDelayHandler(GameModeConfirmClickListener listener) {
		this.listener = listener;
	} 
	
	@Override
	public void handleMessage(Message msg) {
		GameMode.playButtonSound();
	}

}
