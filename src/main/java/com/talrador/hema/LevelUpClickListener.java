/*
 * On click, marks GamePage as in the foreground, closes the level-up page, and queues a message
 * whose handler plays the button sound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class LevelUpClickListener implements View.OnClickListener {
	final LevelUpPage page;
	LevelUpClickListener(LevelUpPage p) { page = p; }

	@Override
	public void onClick(View v) {
		GamePage.inForeground = true;
		page.finish();
		Handler h = new LevelUpCloseHandler(this);
		Message msg=h.obtainMessage();
		h.sendMessage(msg);
	}
}
