/*
 * On popup dismissal, dismisses the locker's popup window if one is still referenced. It then
 * posts a task on the main looper that clears that reference 500 ms later.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final LockerScreen locker;

	PopupDismissListener(LockerScreen l) {
		this.locker = l;
	}

	@Override
	public void onDismiss() {
		if (locker.popupWindow != null) locker.popupWindow.dismiss();
		new Handler(Looper.getMainLooper()).postDelayed(
			new PopupClearTask(this), 500L);
	}
}
