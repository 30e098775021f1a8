/*
 * On click, finishes the MarKetBuyCash screen and then queues a message whose handler plays the
 * cancel sound.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MarketExitListener implements View.OnClickListener {
	final MarKetBuyCash activity;
	MarketExitListener(MarKetBuyCash m) { activity = m; }

	@Override
	public void onClick(View v) {
		// finish only schedules the close, so the message queued afterwards is still delivered and
		// the sound plays.
		activity.finish();
		Handler h = new MarketExitHandler(this);
		Message msg = h.obtainMessage();
		h.sendMessage(msg);
	}
}
