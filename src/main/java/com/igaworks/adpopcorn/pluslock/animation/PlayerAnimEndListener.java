/*
 * Calls the player's onAnimationDone when an animator ends. Start, cancel and repeat are ignored.
 * An Animator also calls onAnimationEnd after a cancel, so a cancelled animation still reaches
 * onAnimationDone.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.animation.Animator;

class PlayerAnimEndListener implements Animator.AnimatorListener {
	final AdManager player;

	PlayerAnimEndListener(AdManager p) {
		this.player = p;
	}

	@Override
	public void onAnimationStart(Animator animation) {}
	@Override
	public void onAnimationEnd(Animator animation) { player.onAnimationDone(); }
	@Override
	public void onAnimationCancel(Animator animation) {}
	@Override
	public void onAnimationRepeat(Animator animation) {}
}
