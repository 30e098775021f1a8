/*
 * Calls GamePage.playUpHema123Sound once for each message it handles, ignoring the message
 * contents.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class LevelUpHema123SoundHandler extends Handler {
	final LevelUpPage page;
		LevelUpHema123SoundHandler(LevelUpPage p) { page = p; }

		@Override
		public void handleMessage(Message msg) {
			GamePage.playUpHema123Sound();
		}
	}
