/*
 * Feeds down, move and up events to the locker's shared static gesture detector. Down and move
 * also set the shared touching flag. Other actions are ignored. Returning false lets the event
 * reach other handlers.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.MotionEvent;
import android.view.View;

class LockerTouchListener implements View.OnTouchListener {
	final AppListScreen host;

	LockerTouchListener(AppListScreen h) {
		this.host = h;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			LockerScreen.touching = true;
			if (LockerScreen.gestureDetector != null) {
				LockerScreen.gestureDetector.onTouchEvent(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			LockerScreen.touching = true;
			if (LockerScreen.gestureDetector != null) {
				LockerScreen.gestureDetector.onTouchEvent(event);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (LockerScreen.gestureDetector != null) {
				LockerScreen.gestureDetector.onTouchEvent(event);
			}
			break;
		}
		return false;
	}
}
