package com.igaworks.adpopcorn.pluslock.csdialog;

import android.media.MediaPlayer;

/**
 * The video is ready: the loading layer goes, playback starts and the progress follows it.
 */
class PreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoCampaignDialog owner;

	PreparedListener(VideoCampaignDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		owner.hideLoading();
		owner.startCount++;
		owner.videoView.start();
		owner.startProgressUpdates();
	}
}
