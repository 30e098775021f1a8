/*
 * Finishes the panel slide started by LockPanelSlideUp, which attaches this listener to the
 * background animation. It sets slideFinished so that later frames stop rewriting params. With the
 * activity instance present, it pins the background at its final offset, marks the panel as not
 * shown, raises and focuses the content layout (and topLayer above it in modes 2 and 3), hides the
 * transition views, and places the pages. Without the instance, or after an exception, it instead
 * restores the panel view's normal params.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * 잠금 패널 슬라이드 애니메이션 종료 리스너.
 */
class LockPanelSlideEndListener implements android.view.animation.Animation.AnimationListener {

	final LockPanelSlideUp parent;

	LockPanelSlideEndListener(LockPanelSlideUp lockPanelSlideUp) {
		super();
		parent = lockPanelSlideUp;
	}

	public void onAnimationEnd(Animation animation) {
		try {
			// This is set first so that any remaining LockPanelSlideAnimation or
			// LockBannerSlideAnimation frame leaves the layout below untouched.
			parent.manager.slideFinished = true;
			if (com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance != null) {
				LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(parent.manager.panelWidth, parent.manager.panelHeight);
				// The final background margin is -(1025 + 143 + 110) dp, with each term truncated
				// separately. At density 3 this is -3075 - 429 - 330 = -3834.
				int i = -(int) (1025D * parent.manager.density) - (int) (143D * parent.manager.density) - (int) (110D * parent.manager.density);
				layoutparams.topMargin = i;
				parent.manager.backgroundImageView.setLayoutParams(layoutparams);
				com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.setPanelShown(false);
				parent.manager.contentLayout.bringToFront();
				parent.manager.contentLayout.requestFocus();
				// topLayer is raised and focused after contentLayout, so in modes 2 and 3 with a
				// header it ends up on top and receives the last focus request.
				if ((parent.manager.layoutMode == 2 || parent.manager.layoutMode == 3) && parent.manager.headerBackground != null && parent.manager.headerView != null) {
					parent.manager.headerBackground.setVisibility(View.GONE);
					parent.manager.headerView.setVisibility(View.GONE);
					parent.manager.topLayer.bringToFront();
					parent.manager.topLayer.requestFocus();
				}
				parent.manager.primaryTransitionView.setVisibility(View.GONE);
				if (com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.getPage(1) != null) {
					// Pages are placed in the order 1, 2, 0 at positions 0, 1 and -1, and each
					// null page is skipped.
					parent.manager.placePage(com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.getPage(1), 0);
				}
				if (com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.getPage(2) != null) {
					parent.manager.placePage(com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.getPage(2), 1);
				}
				if (com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.getPage(0) != null) {
					parent.manager.placePage(com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.getPage(0), -1);
				}
				// Only this branch clears animating; the no-instance and exception paths leave the
				// flag as it was.
				parent.manager.animating = false;
				parent.manager.primaryTransitionView.setVisibility(View.GONE);
				parent.manager.secondaryTransitionView.setVisibility(View.GONE);
			} else {
				// With no activity instance the background is not pinned. Instead the panel view
				// gets panelWidth x panelHeight, panelTopMargin, and a 16 dp bottom margin (48 px
				// at density 3).
				LinearLayout.LayoutParams layoutparams1 = new LinearLayout.LayoutParams(parent.manager.panelWidth, parent.manager.panelHeight);
				layoutparams1.topMargin = parent.manager.panelTopMargin;
				layoutparams1.bottomMargin = (int) (16D * parent.manager.density);
				parent.manager.panelView.setLayoutParams(layoutparams1);
				parent.manager.contentLayout.bringToFront();
				parent.manager.primaryTransitionView.setVisibility(View.GONE);
				parent.manager.secondaryTransitionView.setVisibility(View.GONE);
				if ((parent.manager.layoutMode == 2 || parent.manager.layoutMode == 3) && parent.manager.headerBackground != null && parent.manager.headerView != null) {
					parent.manager.headerBackground.setVisibility(View.GONE);
					parent.manager.headerView.setVisibility(View.GONE);
					parent.manager.topLayer.bringToFront();
				}
			}
			// Asks the manager to redraw after either branch; the exception path skips this call.
			parent.manager.invalidate();
		} catch (Exception _ex) {
			// Any exception above falls back to the same panel reset as the no-instance branch,
			// without requestFocus or the redraw request.
			LinearLayout.LayoutParams layoutparams2 = new LinearLayout.LayoutParams(parent.manager.panelWidth, parent.manager.panelHeight);
			layoutparams2.topMargin = parent.manager.panelTopMargin;
			layoutparams2.bottomMargin = (int) (16D * parent.manager.density);
			parent.manager.panelView.setLayoutParams(layoutparams2);
			parent.manager.contentLayout.bringToFront();
			parent.manager.primaryTransitionView.setVisibility(View.GONE);
			parent.manager.secondaryTransitionView.setVisibility(View.GONE);
			if ((parent.manager.layoutMode == 2 || parent.manager.layoutMode == 3) && parent.manager.headerBackground != null && parent.manager.headerView != null) {
				parent.manager.headerBackground.setVisibility(View.GONE);
				parent.manager.headerView.setVisibility(View.GONE);
				parent.manager.topLayer.bringToFront();
			}
		}
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
