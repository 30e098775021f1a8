/*
 * Slides the title view sideways into place by rewriting its layout params on each frame. The view
 * is screen-width wide, as tall as its parent (-1 is MATCH_PARENT) and centred, and its left
 * margin shrinks from startLeft to zero.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.Gravity;
/**
 * 잠금 타이틀 슬라이드 애니메이션.
 */
class LockTitleSlideAnimation extends android.view.animation.Animation {

	final AdManager host;
	private final int startLeft;

	LockTitleSlideAnimation(AdManager AdManager, int i) {
		super();
		host = AdManager;
		startLeft = i;
	}

	protected void applyTransformation(float f, android.view.animation.Transformation transformation) {
		android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(host.screenWidth, -1);
		// For example, startLeft 400 gives 400, 200 and 0 at f = 0, 0.5 and 1. A negative start
		// slides the title in from the left instead.
		layoutParams.leftMargin = startLeft - (int) ((float)startLeft * f);
		layoutParams.gravity = Gravity.CENTER;
		host.titleView.setLayoutParams(layoutParams);
		host.titleView.setGravity(Gravity.CENTER);
	}

	public boolean willChangeBounds() {
		return true;
	}
}
