/*
 * Handler bound to the creating thread's looper; every message it receives calls
 * GamePage.playNoBeatSound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DieGameSyncHandler extends Handler{
	final DiePage dieGame;

	DieGameSyncHandler(DiePage dp) {
		super();
		dieGame = dp;
	}
	
	@Override
	public void handleMessage(Message msg) {
		GamePage.playNoBeatSound();
	}
}
