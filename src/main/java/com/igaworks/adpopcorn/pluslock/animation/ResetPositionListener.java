/*
 * When an animator ends, including after a cancel, puts the video view back at the stored videoX
 * and videoY coordinates. If the view is null, nothing happens.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.animation.Animator;

class ResetPositionListener implements Animator.AnimatorListener {
	final AdManager player;

	ResetPositionListener(AdManager p) {
		this.player = p;
	}

	@Override
	public void onAnimationStart(Animator animation) {}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (player.videoView != null) {
			player.videoView.setX(player.videoX);
			player.videoView.setY(player.videoY);
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {}
	@Override
	public void onAnimationRepeat(Animator animation) {}
}
