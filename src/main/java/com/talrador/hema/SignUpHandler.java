/*
 * Plays the LoginPage button sound for each message it handles, whatever the message carries.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class SignUpHandler extends Handler {
	final SignUpButtonListener listener;
	SignUpHandler(SignUpButtonListener l) { listener = l; }

	@Override
	public void handleMessage(Message msg) {
		LoginPage.playButtonSound();
	}
}
