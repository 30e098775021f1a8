/*
 * Resets the locker visuals around a rotation animation and notifies the shared locker callback
 * when the animation ends.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

class RotateEndAnimationListener implements Animation.AnimationListener {
	final LockerScreen locker;

	RotateEndAnimationListener(LockerScreen l) {
		this.locker = l;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// At the start, the locker view is set collapsed unless the locker is already expanded,
		// and the background view is made transparent.
		if (!locker.expanded) locker.lockerView.setExpanded(false);
		locker.backgroundView.setBackgroundColor(android.graphics.Color.parseColor("#00000000"));
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// For expandState 0 or 2, an instant 0-to-0 degree rotation with fillAfter holds the arrow
		// at its unrotated orientation.
		if (locker.expandState == 0 || locker.expandState == 2) {
			RotateAnimation ra = new RotateAnimation(0.0f, 0.0f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			ra.setDuration(0L);
			ra.setFillAfter(true);
			locker.arrowView.startAnimation(ra);
		}
		locker.overlay.setBackgroundColor(android.graphics.Color.parseColor("#00000000"));
		if (AdManager.lockerCallback != null) {
			AdManager.lockerCallback.onCollapseFinished();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}
}
