/*
 * Calls GameMode.playBuyOkSound for each message handled, whatever the message holds.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class GameModeChangeOkRefreshHandler extends Handler {

	final GameModeChangeOk ok;

	GameModeChangeOkRefreshHandler(GameModeChangeOk ok) {
		this.ok = ok;
	} 
	
	@Override
	public void handleMessage(Message msg) {
		GameMode.playBuyOkSound();
	}

}
