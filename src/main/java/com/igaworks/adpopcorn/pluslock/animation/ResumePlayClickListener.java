/*
 * When ad actions are shown, opens the ad's landing page, or does nothing if there is no ad item.
 * Otherwise it marks resumeFromSeek and seeks to the saved position unless that is -1. It then
 * starts playback and brings the video and controls bar to the front.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.View;

class ResumePlayClickListener implements View.OnClickListener {
	final AdManager player;

	ResumePlayClickListener(AdManager p) {
		this.player = p;
	}

	public void onClick(View v) {
		if (player.showAdActions) {
			if (player.adItem != null) player.openLandingPage(player.adItem.getLandingUrl());
		} else {
			player.resumeFromSeek = true;
			if (player.seekPosition != -1 && player.videoView != null) player.videoView.seekTo(player.seekPosition);
			if (player.videoView != null) player.videoView.start();
			player.videoContainer.bringToFront();
			player.updateControls();
			player.controlsBar.setVisibility(View.VISIBLE);
			player.controlsBar.bringToFront();
		}
	}
}
