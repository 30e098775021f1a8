package com.talrador.hema;

import android.os.Handler;
import android.view.View;

class WarPageStartClickListener implements View.OnClickListener {
	final WarPage2 page;

	WarPageStartClickListener(WarPage2 page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// starts a thread that keeps posting status updates while the page is running
		Handler statusHandler = new WarPageStatusHandler(this);
		// Each click starts another thread, and the handler is built on the UI thread so updates
		// run there.
		new ProgressTimerThread(this, statusHandler).start();
	}
}
