/*
 * Plays the no-beat sound through GamePage for each message it receives, ignoring message
 * contents.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class ScorePageHandler02 extends Handler {
	final DiePage page;

	ScorePageHandler02(DiePage page) {
		this.page = page;
	}
	public void handleMessage(Message msg) {
		GamePage.playNoBeatSound();

	}
};
