/*
 * Plays the GamePage die-text sound for each message delivered to it, whatever the message holds.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class LevelUpDieTextSoundHandler extends Handler {
		final LevelUpPage page;
		LevelUpDieTextSoundHandler(LevelUpPage p) { page = p; }

		@Override
		public void handleMessage(Message msg) {
			GamePage.playDieTextSound();
		}
	}
