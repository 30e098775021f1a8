/*
 * Plays GameMode's cancel sound for every message handled; the message contents are never read.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class GameModeConfirmRefreshHandler extends Handler {

	final GameModeConfirm confirm;

	GameModeConfirmRefreshHandler(GameModeConfirm confirm) {
		this.confirm = confirm;
	} 
	
	@Override
	public void handleMessage(Message msg) {
		GameMode.playCancelSound();
	}

}
