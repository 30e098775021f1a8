/*
 * On click, queues a message that plays the button sound and opens NewUserPage with request code
 * 1, so its result comes back to the login page's result callback.
 */
package com.talrador.hema;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class SignUpButtonListener implements View.OnClickListener {
	final LoginPage page;
	SignUpButtonListener(LoginPage p) { page = p; }

	@Override
	public void onClick(View v) {
		Handler h = new SignUpHandler(this);
		Message msg = h.obtainMessage();
		h.sendMessage(msg);
		Intent i = new Intent(page,NewUserPage.class);
		page.startActivityForResult(i, 1);
	}
}
