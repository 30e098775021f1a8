/*
 * For each timer message, left-aligns the page's war text and calls advanceWarText on the page.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

class WarPageStatusHandler extends Handler {
	final WarPageStartClickListener listener;

	WarPageStatusHandler(WarPageStartClickListener listener) {
		this.listener = listener;
	}

    @Override
    public void handleMessage(Message msg) {
	     // The flag is checked again here because messages queued before running turned false can
	     // still arrive.
	     if (listener.page.running){
			listener.page.warText.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			listener.page.advanceWarText();
	     }
	}
}
