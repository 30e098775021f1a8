/*
 * Moves the video view back to its stored position. On API 12 and later it uses setX/setY with
 * videoX and videoY. Older versions instead get fresh layout params of videoWidth by videoHeight,
 * centered horizontally and placed 333 dp from the top, which is 666 px at density 2.0.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.os.Build;
import android.view.Gravity;

class PositionResetTask implements Runnable {
	final AdManager player;

	PositionResetTask(AdManager p) {
		this.player = p;
	}

	@Override
	public void run() {
		if (Build.VERSION.SDK_INT >= 12) {
			player.videoView.setX(player.videoX);
			player.videoView.setY(player.videoY);
		} else {
			android.widget.FrameLayout.LayoutParams params =
				new android.widget.FrameLayout.LayoutParams(player.videoWidth, player.videoHeight);
			params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
			params.topMargin = (int) (333.0 * player.density);
			player.videoView.setLayoutParams(params);
			player.videoView.requestLayout();
			player.videoView.invalidate();
		}
	}
}
