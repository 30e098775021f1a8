/*
 * Asks the locker to retry its load, ignoring any exception.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final LockerScreen locker;

	RetryClickListener(LockerScreen l) {
		this.locker = l;
	}

	@Override
	public void onClick(View v) {
		try { locker.retryLoad(); } catch (Exception e) {}
	}
}
