/*
 * Clears the locker's popup reference, reached through the dismiss listener that posted this task.
 */
package com.igaworks.adpopcorn.pluslock.animation;

class PopupClearTask implements Runnable {
	final PopupDismissListener dismissListener;

	PopupClearTask(PopupDismissListener d) {
		this.dismissListener = d;
	}

	@Override
	public void run() {
		dismissListener.locker.popupWindow = null;
	}
}
