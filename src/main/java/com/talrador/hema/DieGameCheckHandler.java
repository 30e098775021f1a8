/*
 * Handler bound to the creating thread's looper; every message it receives calls
 * GamePage.playDieSound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DieGameCheckHandler extends Handler{
	final DiePage dieGame;

	DieGameCheckHandler(DiePage dp) {
		super();
		dieGame = dp;
	}
	
	@Override
	public void handleMessage(Message msg) {
		GamePage.playDieSound();
	}
}
