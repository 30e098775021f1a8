/*
 * Handler bound to the creating thread's looper; every message it receives calls
 * GamePage.playDieTextSound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DieGameLoadHandler extends Handler{
	final DiePage dieGame;

	DieGameLoadHandler(DiePage dp) {
		super();
		dieGame = dp;
	}
	
	@Override
	public void handleMessage(Message msg) {
		GamePage.playDieTextSound();
	}
}
