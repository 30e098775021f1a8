/*
 * On each handled message, plays the GamePage die-text sound; the message's what and arguments
 * make no difference.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class LevelUpDieTextSoundSecondHandler extends Handler {
		final LevelUpPage page;
		LevelUpDieTextSoundSecondHandler(LevelUpPage p) { page = p; }

		@Override
		public void handleMessage(Message msg) {
			GamePage.playDieTextSound();
		}
	}
