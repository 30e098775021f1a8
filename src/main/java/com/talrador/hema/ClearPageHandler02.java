/*
 * Plays the level-up sound through GamePage for each message it receives, ignoring message
 * contents.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class ClearPageHandler02 extends Handler {
	final DiePage page;

	ClearPageHandler02(DiePage page) {
		this.page = page;
	}
	public void handleMessage(Message msg) {
		GamePage.playLevelUpSound();

	}
};
