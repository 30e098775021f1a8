/*
 * Reacts only to the end of an Animator and hands control to the manager's completeHide.
 * Animator.cancel also reports end, so a cancelled animation runs completeHide too.
 */
package com.igaworks.adpopcorn.pluslock.animation;

/**
 * 애니메이션 종료 수신기.
 */
class LockHideEndListener implements android.animation.Animator.AnimatorListener {

	final AdManager host;

	LockHideEndListener(AdManager AdManager) {
		super();
		host = AdManager;
	}

	public void onAnimationCancel(android.animation.Animator animator) {
	}

	public void onAnimationEnd(android.animation.Animator animator) {
		host.completeHide();
	}

	public void onAnimationRepeat(android.animation.Animator animator) {
	}

	public void onAnimationStart(android.animation.Animator animator) {
	}
}
