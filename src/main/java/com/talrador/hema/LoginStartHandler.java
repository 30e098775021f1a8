/*
 * Plays the LoginPage button sound for each message it handles; the message contents are ignored.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class LoginStartHandler extends Handler {
	final LoginButtonListener listener;
	LoginStartHandler(LoginButtonListener l) { listener = l; }

	@Override
	public void handleMessage(Message msg) {
		LoginPage.playButtonSound();
	}
}
