package com.igaworks.adpopcorn.pluslock.animation;

import android.view.animation.Animation;

/**
 * 잠금 패널 슬라이드 업 Runnable.
 */
class LockPanelSlideUp implements Runnable {

	final AdManager manager;

	LockPanelSlideUp(AdManager AdManager1) {
		super();
		manager = AdManager1;
	}

	/**
	 * The background slides from its start margin, -(1025 + 143) dp plus drag, up to the margin
	 * that the end listener pins, -(1025 + 143 + 110) dp: by 110 dp plus drag. The media's value
	 * is built from separately truncated dp terms: at density 2 with no drag, -2050 - 666 = -2716.
	 */
	public void run() {
		int i = (int) (110D * manager.density) + (int) manager.dragOffset;
		Animation animation = new LockPanelSlideAnimation(this, i);
		manager.backgroundImageView.clearAnimation();
		animation.setDuration(250L);
		manager.backgroundImageView.startAnimation(animation);
		int j = -(int) (1025D * manager.density) - (int) (333D * manager.density) + (int) manager.dragOffset;
		Animation animation1 = new LockBannerSlideAnimation(this, j);
		manager.mediaView.clearAnimation();
		animation1.setDuration(250L);
		manager.mediaView.startAnimation(animation1);
		// Only the background animation carries the end listener; the media animation has none.
		animation.setAnimationListener(new LockPanelSlideEndListener(this));
		manager.panelView.clearAnimation();
		manager.invalidate();
	}
}
