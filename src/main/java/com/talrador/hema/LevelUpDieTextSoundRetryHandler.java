/*
 * Plays the GamePage die-text sound whenever a message reaches it; the message's fields are not
 * read.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class LevelUpDieTextSoundRetryHandler extends Handler {
		final LevelUpPage page;
		LevelUpDieTextSoundRetryHandler(LevelUpPage p) { page = p; }

		@Override
		public void handleMessage(Message msg) {
			GamePage.playDieTextSound();
		}
	}
