/*
 * Plays the LoginPage cancel sound for each message it handles, ignoring the message contents.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class LoginCancelSoundHandler extends Handler {
	final LoginPage page;
	LoginCancelSoundHandler(LoginPage p) { page = p; }

	@Override
	public void handleMessage(Message msg) {
		LoginPage.playCancelSound();
	}
}
