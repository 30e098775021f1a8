/*
 * Click handler that finishes the WarPage2 page, then plays the cancel sound by sending a message
 * to WarPageFinishHandler.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WarPageClickListener2 implements View.OnClickListener {
	final WarPage2 page;
	WarPageClickListener2(WarPage2 page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.finish();
		Handler handler = new WarPageFinishHandler(this);
		Message msg = handler.obtainMessage();
		handler.sendMessage(msg);
	}
}
