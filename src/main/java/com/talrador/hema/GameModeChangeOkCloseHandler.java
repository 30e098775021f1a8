/*
 * Plays GameMode's cancel sound for every message it receives; the message itself is not
 * inspected.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class GameModeChangeOkCloseHandler extends Handler {

	final GameModeChangeOk ok;

	GameModeChangeOkCloseHandler(GameModeChangeOk ok) {
		this.ok = ok;
	} 
	
	@Override
	public void handleMessage(Message msg) {
		GameMode.playCancelSound();
	}

}
