/*
 * Plays the cancel sound through GamePage for each message it handles; the message is never
 * inspected.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;

class EndConfirmRefreshHandler extends Handler {

	final EndConfirm confirm;

	EndConfirmRefreshHandler(EndConfirm confirm) {
		this.confirm = confirm;
	} 
	
	@Override
	public void handleMessage(Message msg) {
		GamePage.playCancelSound();
	}
}
