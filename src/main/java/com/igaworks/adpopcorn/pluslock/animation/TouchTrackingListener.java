/*
 * On touch down, sets the shared touching flag and clears dragging. On touch up, clears both.
 * Every event, including moves, also calls the locker view's onUserTouch when that view exists.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.MotionEvent;
import android.view.View;

class TouchTrackingListener implements View.OnTouchListener {
	final LockerScreen locker;

	TouchTrackingListener(LockerScreen l) {
		this.locker = l;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			LockerScreen.touching = true; LockerScreen.dragging = false;
		} else if (action == MotionEvent.ACTION_UP) {
			LockerScreen.touching = false; LockerScreen.dragging = false;
		}
		if (locker.lockerView != null) locker.lockerView.onUserTouch();
		return false;
	}
}
