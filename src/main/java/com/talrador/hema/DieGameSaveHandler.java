/*
 * Handler bound to the creating thread's looper; every message it receives calls
 * GamePage.playNoBeatSound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DieGameSaveHandler extends Handler{
	final DiePage dieGame;

	DieGameSaveHandler(DiePage dp) {
		super();
		dieGame = dp;
	}
	
	@Override
	public void handleMessage(Message msg) {
		GamePage.playNoBeatSound();
	}
}
