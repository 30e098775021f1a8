/*
 * Slides the locker view up from topOffset plus lockerHeight by distance scaled by progress,
 * marking it expanded each frame. For example, topOffset 0, lockerHeight 800 and distance 800 end
 * at a margin of 0.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class SlideUpAnimation extends Animation {
	final LockerScreen locker;
	private final int distance;

	SlideUpAnimation(LockerScreen l, int distance) {
		this.locker = l;
		this.distance = distance;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		int topMarginPx = (int) locker.topOffset + locker.lockerHeight - (int)(distance * interpolatedTime);
		android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		params.gravity = android.view.Gravity.TOP;
		params.topMargin = topMarginPx;
		locker.lockerView.setLayoutParams(params);
		locker.expanded = true;
	}

	@Override
	public boolean willChangeBounds() { return true; }
}
