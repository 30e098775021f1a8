/*
 * Finishes hiding the panel when its Animator ends. It brings the lock layout to the front, resets
 * the panel, overlay and media frame to unit scale outside layout modes 2 and 3, and hides both
 * transition views, plus the header in modes 2 and 3. When the static activity instance exists, it
 * also marks the panel as not shown and places pages 1, 2 and 0 at positions 0, 1 and -1. The
 * animating flag is cleared after the try or catch completes.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.animation.Animator;

class LockPanelHideListener implements Animator.AnimatorListener {

	final AdManager manager;

	LockPanelHideListener(AdManager AdManager1) {
		super();
		manager = AdManager1;
	}

	public void onAnimationCancel(Animator animator) {
	}

	public void onAnimationEnd(Animator animator) {
		try {
			if (com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance != null) {
				manager.lockLayout.bringToFront();
				// In modes 2 and 3 the panel keeps whatever scale it has; the other modes get 1.0
				// on both axes.
				if (manager.layoutMode != 2 && manager.layoutMode != 3) {
					manager.panelView.setScaleX(1.0F);
					manager.panelView.setScaleY(1.0F);
				}
				com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.setPanelShown(false);
				// A page is placed only when the activity returns one; a null page is skipped and
				// its slot is left alone.
				if (com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.getPage(1) != null) {
					manager.placePage(com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.getPage(1), 0);
				}
				// overlayView is optional, so it is null-checked here, while panelView and
				// mediaFrame are used directly.
				if (manager.overlayView != null && manager.layoutMode != 2 && manager.layoutMode != 3){
					manager.overlayView.setScaleX(1.0F);
					manager.overlayView.setScaleY(1.0F);
				}
				if (manager.layoutMode != 2 && manager.layoutMode != 3) {
					manager.mediaFrame.setScaleX(1.0F);
					manager.mediaFrame.setScaleY(1.0F);
				}
				manager.primaryTransitionView.setVisibility(android.view.View.GONE);
				manager.secondaryTransitionView.setVisibility(android.view.View.GONE);
				// The header is hidden only when both headerBackground and headerView exist; if
				// one is missing, both stay as they are.
				if ((manager.layoutMode == 2 || manager.layoutMode == 3) && manager.headerBackground != null && manager.headerView != null) {
					manager.headerBackground.setVisibility(android.view.View.GONE);
					manager.headerView.setVisibility(android.view.View.GONE);
				}
				if (com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.getPage(2) != null) {
					manager.placePage(com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.getPage(2), 1);
				}
				if (com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.getPage(0) != null) {
					manager.placePage(com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.getPage(0), -1);
				}
			} else {
				// With no activity instance the same view reset runs, but the panel-shown flag and
				// page placement are skipped.
				manager.lockLayout.bringToFront();
				if (manager.layoutMode != 2 && manager.layoutMode != 3) {
					manager.panelView.setScaleX(1.0F);
					manager.panelView.setScaleY(1.0F);
					if (manager.overlayView != null) {
						manager.overlayView.setScaleX(1.0F);
						manager.overlayView.setScaleY(1.0F);
					}
					manager.mediaFrame.setScaleX(1.0F);
					manager.mediaFrame.setScaleY(1.0F);
				}
				manager.primaryTransitionView.setVisibility(android.view.View.GONE);
				manager.secondaryTransitionView.setVisibility(android.view.View.GONE);
				if ((manager.layoutMode == 2 || manager.layoutMode == 3) && manager.headerBackground != null && manager.headerView != null) {
					manager.headerBackground.setVisibility(android.view.View.GONE);
					manager.headerView.setVisibility(android.view.View.GONE);
				}
			}
		} catch (Exception _ex) {
			// After an exception the reset starts again from the lock layout, but it skips the
			// overlay and media frame scales and all page placement. Steps that already ran before
			// the throw are repeated.
			manager.lockLayout.bringToFront();
			if (manager.layoutMode != 2 && manager.layoutMode != 3) {
				manager.panelView.setScaleX(1.0F);
				manager.panelView.setScaleY(1.0F);
			}
			manager.primaryTransitionView.setVisibility(android.view.View.GONE);
			manager.secondaryTransitionView.setVisibility(android.view.View.GONE);
			if ((manager.layoutMode == 2 || manager.layoutMode == 3) && manager.headerBackground != null && manager.headerView != null) {
				manager.headerBackground.setVisibility(android.view.View.GONE);
				manager.headerView.setVisibility(android.view.View.GONE);
			}
		}
		// This sits outside the try, so animating is cleared even when the main path threw and the
		// catch ran.
		manager.animating = false;
	}

	public void onAnimationRepeat(Animator animator) {
	}

	public void onAnimationStart(Animator animator) {
	}
}
