/*
 * Calls GamePage.playUpHema67Sound once for each message it handles, ignoring the message
 * contents.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class LevelUpHema67SoundHandler extends Handler {
		final LevelUpPage page;
		LevelUpHema67SoundHandler(LevelUpPage p) { page = p; }

		@Override
		public void handleMessage(Message msg) {
			GamePage.playUpHema67Sound();
		}
	}
