/*
 * Reads the locker's current width, logs it at verbose level, and stores it in layoutWidth only
 * when it is positive.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.util.Log;

import com.igaworks.adpopcorn.pluslock.common.Logger;

class LayoutWidthTask implements Runnable {
	final LockerScreen locker;

	LayoutWidthTask(LockerScreen l) {
		this.locker = l;
	}

	@Override
	public void run() {
		try {
			int w = locker.getWidth();
			Logger.log(locker.context, locker.tag, "lockerUILayoutWidth : " + w, Log.VERBOSE);
			// A width of 0, as before layout, keeps the previous layoutWidth instead of
			// overwriting it. Any exception is ignored.
			if (w > 0) locker.layoutWidth = w;
		} catch (Exception e) {}
	}
}
