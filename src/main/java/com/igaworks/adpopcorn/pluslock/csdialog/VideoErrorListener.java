package com.igaworks.adpopcorn.pluslock.csdialog;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.igaworks.adpopcorn.pluslock.image.RemoteImageLoader;

/**
 * The video cannot be played: its cached copy is dropped, the error is shown and the dialog closes.
 */
class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final VideoCampaignDialog owner;

	VideoErrorListener(VideoCampaignDialog owner) {
		this.owner = owner;
	}

	@Override
	public boolean onError(MediaPlayer player, int what, int extra) {
		owner.hideLoading();
		RemoteImageLoader.markFailed(owner.videoUrl, true);
		Toast.makeText(owner.context, owner.campaign.errorMessage, Toast.LENGTH_LONG).show();
		owner.dismiss();
		return true;
	}
}
