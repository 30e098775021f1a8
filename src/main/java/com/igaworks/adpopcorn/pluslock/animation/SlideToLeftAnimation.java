/*
 * Slides the content view in from the right by shrinking its left margin from startMargin to 0,
 * keeping it panelWidth wide. For example, startMargin 300 at time 0.5 gives 150 px.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class SlideToLeftAnimation extends Animation {

	private final int startMargin;
	final AdManager player;

	SlideToLeftAnimation(AdManager p, int startMargin) {
		this.player = p;
		this.startMargin = startMargin;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		int marginPx = startMargin - (int)(startMargin * interpolatedTime);
		android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(player.panelWidth, ViewGroup.LayoutParams.MATCH_PARENT);
		params.leftMargin = marginPx;
		params.gravity = Gravity.CENTER;
		player.contentView.setLayoutParams(params);
		player.contentView.setGravity(Gravity.CENTER);
	}

	@Override
	public boolean willChangeBounds() { return true; }
}
