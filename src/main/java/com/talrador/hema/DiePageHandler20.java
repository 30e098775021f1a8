/*
 * Handles each message, ignoring its contents, by calling GamePage.playDieSound on the handler's
 * looper thread.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DiePageHandler20 extends Handler {
	
	final DiePage page ;

	DiePageHandler20(DiePage page) {
		this.page = page ;
	}
	
	@Override
	public void handleMessage(Message msg) {
		GamePage.playDieSound();
	}
}
