/*
 * Every message delivered here triggers one play of the GamePage die-text sound, regardless of its
 * content.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class LevelUpDieTextSoundThirdHandler extends Handler {
		final LevelUpPage page;
		LevelUpDieTextSoundThirdHandler(LevelUpPage p) { page = p; }

		@Override
		public void handleMessage(Message msg) {
			GamePage.playDieTextSound();
		}
	}
