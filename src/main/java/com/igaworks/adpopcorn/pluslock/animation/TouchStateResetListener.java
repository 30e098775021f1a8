/*
 * On touch down, clears the shared touching flag and sets dragging. On touch up, clears both.
 * Other actions leave the flags alone, and returning false lets the event continue.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.MotionEvent;
import android.view.View;

class TouchStateResetListener implements View.OnTouchListener {
	final LockerScreen locker;

	TouchStateResetListener(LockerScreen l) {
		this.locker = l;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			LockerScreen.touching = false;
			LockerScreen.dragging = true;
		} else if (action == MotionEvent.ACTION_UP) {
			LockerScreen.touching = false;
			LockerScreen.dragging = false;
		}
		return false;
	}
}
