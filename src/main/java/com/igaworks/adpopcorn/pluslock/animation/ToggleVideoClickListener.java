/*
 * With ad actions shown, opens the landing page when an ad item exists. Otherwise it clears the
 * saved seek position to -1, starts playback, and brings the video and controls bar to the front.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.View;

class ToggleVideoClickListener implements View.OnClickListener {
	final AdManager player;

	ToggleVideoClickListener(AdManager p) {
		this.player = p;
	}

	public void onClick(View v) {
		if (player.showAdActions) {
			if (player.adItem != null) player.openLandingPage(player.adItem.getLandingUrl());
		} else {
			player.seekPosition = -1;
			if (player.videoView != null) player.videoView.start();
			player.videoContainer.bringToFront();
			player.updateControls();
			player.controlsBar.setVisibility(View.VISIBLE);
			player.controlsBar.bringToFront();
		}
	}
}
