/*
 * Animates the media view and the slide overlay one frame at a time by replacing their layout
 * params, not by using the Transformation. Frames are ignored once the manager's slideFinished
 * flag is set, so a late frame cannot undo the final layout that an end listener applies.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import android.view.Gravity;
/**
 * 잠금 배너 슬라이드 애니메이션.
 */
class LockBannerSlideAnimation extends Animation {

	final LockPanelSlideUp parent;
	private final int distance;

	LockBannerSlideAnimation(LockPanelSlideUp lockPanelSlideUp, int i) {
		super();
		parent = lockPanelSlideUp;
		distance = i;
	}

	protected void applyTransformation(float f, Transformation transformation) {
		if (!parent.manager.slideFinished) {
			LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(parent.manager.mediaWidth, parent.manager.mediaHeight);
			int i = -(int) (parent.manager.density * 1025D) + (int) parent.manager.dragOffset;
			// The media margin starts at -1025 dp plus the drag and moves by distance times the
			// interpolated progress f. For example, at density 2 with no drag, distance 100 and f
			// = 0.5, it is -2050 - 50 = -2100.
			layoutparams.topMargin = i - (int) ((float)distance * f);
			parent.manager.mediaView.setLayoutParams(layoutparams);
			FrameLayout.LayoutParams layoutparams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			layoutparams1.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			// The overlay margin runs from -1025 dp at f = 0 to exactly 0 at f = 1, so the overlay
			// moves down into place.
			layoutparams1.topMargin = -(int) (parent.manager.density * 1025D) + (int) ((parent.manager.density * 1025D) * f);
			parent.manager.slideOverlay.setLayoutParams(layoutparams1);
		}
	}

	public boolean willChangeBounds() {
		return true;
	}
}
