/*
 * On click, queues a message whose handler plays the login button sound, then starts the login on
 * the page.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;
import android.view.View;

//계정으로 로그인
class LoginButtonListener implements View.OnClickListener {
	final LoginPage page;
	LoginButtonListener(LoginPage p) { page = p; }

	@Override
	public void onClick(View v) {
		Handler h = new LoginStartHandler(this);
		Message msg = h.obtainMessage();
		h.sendMessage(msg);
		page.login();
	}
}
