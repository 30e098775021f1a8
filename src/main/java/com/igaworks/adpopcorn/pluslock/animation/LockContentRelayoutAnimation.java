/*
 * Changes no params itself: on each frame it asks the manager's overlay view, if there is one, to
 * lay out and redraw again for as long as the animation runs.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 잠금 콘텐츠 레이아웃 재조정 애니메이션.
 */
class LockContentRelayoutAnimation extends Animation {

	final AdManager manager;

	LockContentRelayoutAnimation(AdManager AdManager1) {
		super();
		manager = AdManager1;
	}

	protected void applyTransformation(float f, Transformation transformation) {
		if (manager.overlayView != null) {
			manager.overlayView.requestLayout();
			manager.overlayView.invalidate();
		}
	}

	public boolean willChangeBounds() {
		return true;
	}
}
