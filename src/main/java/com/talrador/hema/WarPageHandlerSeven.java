/*
 * Handler that, for each message, calls GamePage's playUpHema123Sound and then playSwordSound, in
 * that order.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class WarPageHandlerSeven extends Handler {
	final WarPage2 page;
	WarPageHandlerSeven(WarPage2 page) {
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
        GamePage.playUpHema123Sound();
        GamePage.playSwordSound();
	}
}
