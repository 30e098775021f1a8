/*
 * Answers yes on the exit confirmation screen. It queues the button sound first, then sets
 * GamePage.leaveRequested to true and closes the screen, which is the reverse of
 * EndConfirmNoListener's order.
 */
package com.talrador.hema;

import android.os.Handler;
import android.view.View;

class EndConfirmYesListener implements View.OnClickListener{

	final EndConfirm confirm;
	
	EndConfirmYesListener(EndConfirm confirm) {
		this.confirm = confirm;
	}

	@Override
	public void onClick(View view) {
		
		// 버튼 클릭시 소리 재생
		Handler delayHandler = new EndConfirmYesDelayHandler(this);
		delayHandler.sendMessage(delayHandler.obtainMessage());
		
		GamePage.leaveRequested = true;
		
		confirm.finish();
	}
}
