/*
 * Applies the final layout when the panel's show animation ends. It first sets slideFinished, then
 * gives the panel its size and margins, brings the content layout forward, and sizes the overlay,
 * media frame, video view and cover layout. With the static activity instance present it also
 * marks the panel as shown, places pages 1, 2 and 0 at positions 0, 1 and -1, and brings topLayer
 * forward in modes 2 and 3. Without the instance, or after an exception, the same layout is
 * applied without those steps. The animating flag is cleared at the end.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.animation.Animation;

import android.view.Gravity;
class LockPanelShowListener implements android.view.animation.Animation.AnimationListener {

	/**
	 * Only holder.manager is read, so every view and size used below comes from the manager.
	 */
	final LockScreenHolder holder;

	LockPanelShowListener(LockScreenHolder lockscreenholder) {
		super();
		holder = lockscreenholder;
	}

	public void onAnimationEnd(Animation animation) {
		try {
			// This is set before anything else so that any LockBannerSlideAnimation or
			// LockPanelSlideAnimation frame still pending sees the flag and leaves the params set
			// below alone.
			this.holder.manager.slideFinished = true;
			if (com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance != null) {
				com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.setPanelShown(true);
				// The panel gets its full panelWidth x panelHeight size and its resting top
				// margin.
				android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(holder.manager.panelWidth, holder.manager.panelHeight);
				layoutparams.topMargin = holder.manager.panelTopMargin;
				// The bottom margin is 16 dp converted to pixels, which is 32 at density 2 and 48
				// at density 3, truncated toward zero.
				layoutparams.bottomMargin = (int) (16D * holder.manager.density);
				holder.manager.panelView.setLayoutParams(layoutparams);
				// bringToFront moves the content layout to the end of its parent's child order, so
				// it draws above its siblings.
				holder.manager.contentLayout.bringToFront();
				// Pages are placed in the order 1, 2, 0 at positions 0, 1 and -1, and each null
				// page is skipped.
				if (com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.getPage(1) != null) {
					holder.manager.placePage(com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.getPage(1), 0);
				}
				if (com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.getPage(2) != null) {
					holder.manager.placePage(com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.getPage(2), 1);
				}
				if (com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.getPage(0) != null) {
					holder.manager.placePage(com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.getPage(0), -1);
				}
				// When overlayView is null this block is skipped and the media frame, video view
				// and cover layout are still laid out.
				if (holder.manager.overlayView != null) {
					android.widget.FrameLayout.LayoutParams layoutparams1 = new android.widget.FrameLayout.LayoutParams(holder.manager.panelWidth, holder.manager.panelHeight);
					// Overlay and media are centred across and pushed down by overlayTopMargin.
					layoutparams1.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
					layoutparams1.topMargin = holder.manager.overlayTopMargin;
					holder.manager.overlayView.setLayoutParams(layoutparams1);
				}
				// The media frame takes mediaWidth x mediaHeight rather than the panel size given
				// to the overlay.
				android.widget.FrameLayout.LayoutParams layoutparams2 = new android.widget.FrameLayout.LayoutParams(holder.manager.mediaWidth, holder.manager.mediaHeight);
				layoutparams2.topMargin = holder.manager.overlayTopMargin;
				layoutparams2.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
				holder.manager.mediaFrame.setLayoutParams(layoutparams2);
				// The video view and the cover layout both fill their parents with MATCH_PARENT on
				// both axes.
				android.widget.FrameLayout.LayoutParams layoutparams3 = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
				holder.manager.videoView.setLayoutParams(layoutparams3);
				android.widget.FrameLayout.LayoutParams layoutparams4 = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
				layoutparams4.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
				holder.manager.coverLayout.setLayoutParams(layoutparams4);
				// Only modes 2 and 3 pin topLayer to the top with no margin.
				// Other modes leave it untouched.
				if ((holder.manager.layoutMode == 2 || holder.manager.layoutMode == 3) && holder.manager.topLayer != null) {
					android.widget.FrameLayout.LayoutParams layoutparams5 = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
					layoutparams5.gravity = Gravity.TOP;
					layoutparams5.topMargin = 0;
					holder.manager.topLayer.setLayoutParams(layoutparams5);
					// Only this branch brings topLayer forward. The no-instance and exception
					// paths set its params but leave its draw order as it was.
					holder.manager.topLayer.bringToFront();
				}
			} else {
				// With no activity instance, the same panel, overlay, media, video, cover and
				// topLayer params are applied, but the panel-shown flag is not set and no pages
				// are placed.
				android.widget.LinearLayout.LayoutParams layoutparams6 = new android.widget.LinearLayout.LayoutParams(holder.manager.panelWidth, holder.manager.panelHeight);
				layoutparams6.topMargin = holder.manager.panelTopMargin;
				layoutparams6.bottomMargin = (int) (16D * holder.manager.density);
				holder.manager.panelView.setLayoutParams(layoutparams6);
				holder.manager.contentLayout.bringToFront();
				if (holder.manager.overlayView != null) {
					android.widget.FrameLayout.LayoutParams layoutparams7 = new android.widget.FrameLayout.LayoutParams(holder.manager.panelWidth, holder.manager.panelHeight);
					layoutparams7.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
					layoutparams7.topMargin = holder.manager.overlayTopMargin;
					holder.manager.overlayView.setLayoutParams(layoutparams7);
				}
				android.widget.FrameLayout.LayoutParams layoutparams8 = new android.widget.FrameLayout.LayoutParams(holder.manager.mediaWidth, holder.manager.mediaHeight);
				layoutparams8.topMargin = holder.manager.overlayTopMargin;
				layoutparams8.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
				holder.manager.mediaFrame.setLayoutParams(layoutparams8);
				android.widget.FrameLayout.LayoutParams layoutparams9 = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
				holder.manager.videoView.setLayoutParams(layoutparams9);
				android.widget.FrameLayout.LayoutParams layoutparams10 = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
				layoutparams10.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
				holder.manager.coverLayout.setLayoutParams(layoutparams10);
				if ((holder.manager.layoutMode == 2 || holder.manager.layoutMode == 3) && holder.manager.topLayer != null) {
					android.widget.FrameLayout.LayoutParams layoutparams11 = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
					layoutparams11.gravity = Gravity.TOP;
					layoutparams11.topMargin = 0;
					holder.manager.topLayer.setLayoutParams(layoutparams11);
				}
			}
		} catch (Exception _ex) {
			// After any exception in the try, the whole layout is rebuilt from the panel down,
			// repeating any steps that already succeeded. The panel-shown flag, page placement and
			// topLayer bringToFront are not attempted on this path.
			android.widget.LinearLayout.LayoutParams layoutparams12 = new android.widget.LinearLayout.LayoutParams(holder.manager.panelWidth, holder.manager.panelHeight);
			layoutparams12.topMargin = holder.manager.panelTopMargin;
			layoutparams12.bottomMargin = (int) (16D * holder.manager.density);
			holder.manager.panelView.setLayoutParams(layoutparams12);
			holder.manager.contentLayout.bringToFront();
			if (holder.manager.overlayView != null) {
				android.widget.FrameLayout.LayoutParams layoutparams13 = new android.widget.FrameLayout.LayoutParams(holder.manager.panelWidth, holder.manager.panelHeight);
				layoutparams13.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
				layoutparams13.topMargin = holder.manager.overlayTopMargin;
				holder.manager.overlayView.setLayoutParams(layoutparams13);
			}
			android.widget.FrameLayout.LayoutParams layoutparams14 = new android.widget.FrameLayout.LayoutParams(holder.manager.mediaWidth, holder.manager.mediaHeight);
			layoutparams14.topMargin = holder.manager.overlayTopMargin;
			layoutparams14.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			holder.manager.mediaFrame.setLayoutParams(layoutparams14);
			android.widget.FrameLayout.LayoutParams layoutparams15 = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
			holder.manager.videoView.setLayoutParams(layoutparams15);
			android.widget.FrameLayout.LayoutParams layoutparams16 = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
			layoutparams16.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			holder.manager.coverLayout.setLayoutParams(layoutparams16);
			// topLayer is null-checked here because it exists only in some layouts; in modes other
			// than 2 and 3 it is not touched.
			if ((holder.manager.layoutMode == 2 || holder.manager.layoutMode == 3) && holder.manager.topLayer != null) {
				android.widget.FrameLayout.LayoutParams layoutparams17 = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
				layoutparams17.gravity = Gravity.TOP;
				layoutparams17.topMargin = 0;
				holder.manager.topLayer.setLayoutParams(layoutparams17);
			}
		}
		// This runs after the try or catch finishes, so animating drops whether or not the main
		// path threw.
		holder.manager.animating = false;
		return;
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
