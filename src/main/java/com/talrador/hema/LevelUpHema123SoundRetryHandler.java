/*
 * Calls GamePage.playUpHema123Sound whenever a message is delivered, without reading any of its
 * fields.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class LevelUpHema123SoundRetryHandler extends Handler {
		final LevelUpPage page;
		LevelUpHema123SoundRetryHandler(LevelUpPage p) { page = p; }

		@Override
		public void handleMessage(Message msg) {
			GamePage.playUpHema123Sound();
		}
	}
