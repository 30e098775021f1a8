/*
 * Starts the video with seekPosition reset to -1 and brings the video container to the front. It
 * then refreshes the controls and raises the visible controls bar above it. Exceptions are
 * swallowed.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.View;

class PlayButtonClickListener implements View.OnClickListener {
	final AdManager player;

	PlayButtonClickListener(AdManager p) {
		this.player = p;
	}

	public void onClick(View v) {
		try {
			player.seekPosition = -1;
			if (player.videoView != null) player.videoView.start();
			player.videoContainer.bringToFront();
			player.updateControls();
			player.controlsBar.setVisibility(View.VISIBLE);
			player.controlsBar.bringToFront();
		} catch (Exception e) {}
	}
}
