/*
 * Closes the die detail screen on a click, then posts a message to a new
 * DoGamDieDetailCloseDelayHandler, which plays the button sound once this click handling has
 * returned.
 */
package com.talrador.hema;

import android.os.Handler;
import android.view.View;

class DoGamDieDetailCloseListener implements View.OnClickListener{

	final DoGamDieDetail detail;
	
	DoGamDieDetailCloseListener(DoGamDieDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View view) {

		detail.finish();
		
		// 버튼 클릭시 소리 재생
		Handler delayHandler = new DoGamDieDetailCloseDelayHandler(this);
		delayHandler.sendMessage(delayHandler.obtainMessage());
	}
}
