/*
 * Passes the video's current playback position to the player's seekVideo.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.View;

class SeekOnClickListener implements View.OnClickListener {
	final AdManager player;

	SeekOnClickListener(AdManager p) {
		this.player = p;
	}

	@Override
	public void onClick(View v) {
		player.seekVideo(player.videoView.getCurrentPosition());
	}
}
