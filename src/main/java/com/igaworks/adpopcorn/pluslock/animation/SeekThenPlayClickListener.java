/*
 * With ad actions shown, opens the landing page when an ad item exists. Otherwise it seeks to the
 * saved position unless that is -1, marks resumeFromSeek, starts playback, and brings the video
 * and controls bar to the front.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.View;

class SeekThenPlayClickListener implements View.OnClickListener {
	final AdManager player;

	SeekThenPlayClickListener(AdManager p) {
		this.player = p;
	}

	public void onClick(View v) {
		if (player.showAdActions) {
			if (player.adItem != null) player.openLandingPage(player.adItem.getLandingUrl());
		} else {
			if (player.seekPosition != -1) player.videoView.seekTo(player.seekPosition);
			player.resumeFromSeek = true;
			if (player.videoView != null) player.videoView.start();
			player.videoContainer.bringToFront();
			player.updateControls();
			player.controlsBar.setVisibility(View.VISIBLE);
			player.controlsBar.bringToFront();
		}
	}
}
