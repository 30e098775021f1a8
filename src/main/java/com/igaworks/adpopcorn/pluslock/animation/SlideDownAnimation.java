/*
 * Slides the locker view down by setting its top margin to topOffset plus offset scaled by
 * progress, marking it not expanded each frame. For example, topOffset 100 and offset 500 at time
 * 0.4 give a 300 px margin.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class SlideDownAnimation extends Animation {
	final LockerScreen locker;
	private final int offset;

	SlideDownAnimation(LockerScreen l, int offset) {
		this.locker = l;
		this.offset = offset;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		int topMarginPx = (int) locker.topOffset + (int)(offset * interpolatedTime);
		android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		params.gravity = android.view.Gravity.TOP;
		params.topMargin = topMarginPx;
		locker.lockerView.setLayoutParams(params);
		locker.expanded = false;
	}

	@Override
	public boolean willChangeBounds() { return true; }
}
