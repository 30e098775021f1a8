/*
 * Handles each message, ignoring its contents, by calling GamePage.playDieTextSound on the
 * handler's looper thread.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class DiePageHandler04 extends Handler {
	
	final DiePage page ;

	DiePageHandler04(DiePage page) {
		this.page = page ;
	}
	
	@Override
	public void handleMessage(Message msg) {
		GamePage.playDieTextSound();
	}
}
