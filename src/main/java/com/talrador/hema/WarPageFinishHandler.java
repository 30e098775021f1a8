/*
 * Handler that plays GamePage's cancel sound once for each message, making no use of the message
 * contents.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarPageFinishHandler extends Handler {
	final WarPageClickListener2 listener;
	
	WarPageFinishHandler(WarPageClickListener2 listener) {
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		GamePage.playCancelSound();
	}
}
