/*
 * Animates the locker view downward by growing its top margin from 0 to lockerHeight, and marks
 * the locker as not expanded. Near the end of a run it clears the overlay and tells the shared
 * locker callback that the collapse finished.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandLockerAnimation extends Animation {
	final LockerScreen locker;
	private boolean collapseNotified;

	ExpandLockerAnimation(LockerScreen l) {
		this.locker = l;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// The margin scales linearly with progress. For example, lockerHeight 800 at
		// interpolatedTime 0.5 gives a 400 px top margin.
		int marginTopPx = (int)(locker.lockerHeight * interpolatedTime);
		android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		params.gravity = android.view.Gravity.TOP;
		params.topMargin = marginTopPx;
		locker.lockerView.setLayoutParams(params);
		locker.expanded = false;
		// The first frame past 0.9 clears the overlay and notifies the callback, once per run.
		if (interpolatedTime > 0.9 && !collapseNotified) {
			collapseNotified = true;
			locker.overlay.setBackgroundColor(android.graphics.Color.parseColor("#00000000"));
			if (AdManager.lockerCallback != null) {
				AdManager.lockerCallback.onCollapseFinished();
			}
		}
	}

	@Override
	public boolean willChangeBounds() { return true; }

	@Override
	public void reset() {
		super.reset();
		// Clearing the flag on reset lets a restarted animation clear the overlay and notify the
		// callback again.
		collapseNotified = false;
	}
}
