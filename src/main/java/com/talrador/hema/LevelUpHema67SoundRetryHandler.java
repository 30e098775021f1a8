/*
 * Calls GamePage.playUpHema67Sound whenever a message is delivered, without reading any of its
 * fields.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class LevelUpHema67SoundRetryHandler extends Handler {
		final LevelUpPage page;
		LevelUpHema67SoundRetryHandler(LevelUpPage p) { page = p; }

		@Override
		public void handleMessage(Message msg) {
			GamePage.playUpHema67Sound();
		}
	}
