/*
 * Handler that plays GamePage's button sound once for each message it receives, whatever the
 * message holds.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DieFinishHandler extends Handler {
	final DieClickListener listener;
	
	DieFinishHandler(DieClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		GamePage.playButtonSound();
	}
}
