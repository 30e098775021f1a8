/*
 * Moves the background image view each frame by rewriting its layout params, and in layout modes 2
 * and 3 moves the header view too. The Transformation is not used. Frames stop changing anything
 * once the manager's slideFinished flag is set by an end listener.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import android.view.Gravity;
/**
 * 잠금 패널 슬라이드 애니메이션.
 */
class LockPanelSlideAnimation extends Animation {

	final LockPanelSlideUp parent;
	private final int distance;

	LockPanelSlideAnimation(LockPanelSlideUp lockPanelSlideUp, int i) {
		super();
		parent = lockPanelSlideUp;
		distance = i;
	}

	protected void applyTransformation(float f, Transformation transformation) {
		if (!parent.manager.slideFinished) {
			LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(parent.manager.panelWidth, parent.manager.panelHeight);
			// The start margin is recomputed each frame from dragOffset. The margin runs from i to
			// the end listener's -(1025 + 143 + 110) dp: at density 2 with no drag, from -2336 to
			// -2556.
			int i = -(int) (1025D * parent.manager.density) - (int) (143D * parent.manager.density) + (int) parent.manager.dragOffset;
			// f is the interpolated progress from 0 to 1, so over the whole run the margin drops
			// by exactly distance. For example, a distance of 220 at f = 0.5 takes 110 off the
			// start value.
			layoutparams.topMargin = i - (int) ((float)distance * f);
			parent.manager.backgroundImageView.setLayoutParams(layoutparams);
			// The header moves only in modes 2 and 3, and only when headerView exists.
			if ((parent.manager.layoutMode == 2 || parent.manager.layoutMode == 3) && parent.manager.headerView != null) {
				FrameLayout.LayoutParams layoutparams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				layoutparams1.gravity = Gravity.TOP;
				// The header margin runs from minus its height times density, less the drag, at f
				// = 0, to minus the drag at f = 1. For example, a height of 50 at density 2 with
				// no drag runs from -100 to 0.
				layoutparams1.topMargin = -(int) (parent.manager.headerView.getHeight() * parent.manager.density) - (int) parent.manager.dragOffset + (int) (parent.manager.headerView.getHeight() * parent.manager.density * f);
				parent.manager.headerView.setLayoutParams(layoutparams1);
			}
		}
	}

	public boolean willChangeBounds() {
		return true;
	}
}
