/*
 * Calls GamePage.playLevelUpSound once for every message it handles, whatever the message holds.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class LevelUpSoundHandler extends Handler {
	final LevelUpPage page;
		LevelUpSoundHandler(LevelUpPage p) { page = p; }

		@Override
		public void handleMessage(Message msg) {
			GamePage.playLevelUpSound();
		}
	}
