/*
 * Answers no on the exit confirmation screen. It clears GamePage.leaveRequested, closes the
 * screen, and then posts a message so EndConfirmNoRefreshHandler plays the cancel sound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.view.View;

class EndConfirmNoListener implements View.OnClickListener{

	final EndConfirm confirm;
	
	EndConfirmNoListener(EndConfirm confirm) {
		this.confirm = confirm;
	}

	@Override
	public void onClick(View view) {
		
		GamePage.leaveRequested = false;
		
		confirm.finish();
		
		// 버튼 클릭시 소리 재생
		Handler delayHandler = new EndConfirmNoRefreshHandler(this);
		delayHandler.sendMessage(delayHandler.obtainMessage());
	}
}
