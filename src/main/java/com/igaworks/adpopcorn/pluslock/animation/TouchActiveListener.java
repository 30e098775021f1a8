/*
 * Tells the shared locker callback that touch is active on any touch event, if a callback is set.
 * It returns false so the event continues.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.MotionEvent;
import android.view.View;

class TouchActiveListener implements View.OnTouchListener {
	final LockerScreen locker;

	TouchActiveListener(LockerScreen l) {
		this.locker = l;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (AdManager.lockerCallback != null) {
			AdManager.lockerCallback.setTouchActive(true);
		}
		return false;
	}
}
