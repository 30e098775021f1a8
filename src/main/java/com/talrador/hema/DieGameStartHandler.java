/*
 * Handler bound to the creating thread's looper; every message it receives calls
 * GamePage.playDieSound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DieGameStartHandler extends Handler{
	final DiePage dieGame;

	DieGameStartHandler(DiePage dp) {
		super();
		dieGame = dp;
	}
	
	@Override
	public void handleMessage(Message msg) {
		GamePage.playDieSound();
	}
}
