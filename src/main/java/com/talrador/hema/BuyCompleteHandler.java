/*
 * Handler bound to the creating thread's looper; every message it receives calls
 * GamePage.playBuyOkSound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class BuyCompleteHandler extends Handler{
	final BuyComplete buyComplete;

	BuyCompleteHandler(BuyComplete bc) {
		super();
		buyComplete = bc;
	}
	
	@Override
	public void handleMessage(Message msg) {
		GamePage.playBuyOkSound();
	}
}
