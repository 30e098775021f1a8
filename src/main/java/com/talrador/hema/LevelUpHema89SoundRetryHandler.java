/*
 * Calls GamePage.playUpHema89Sound whenever a message is delivered, without reading any of its
 * fields.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class LevelUpHema89SoundRetryHandler extends Handler {
		final LevelUpPage page;
		LevelUpHema89SoundRetryHandler(LevelUpPage p) { page = p; }

		@Override
		public void handleMessage(Message msg) {
			GamePage.playUpHema89Sound();
		}
	}
