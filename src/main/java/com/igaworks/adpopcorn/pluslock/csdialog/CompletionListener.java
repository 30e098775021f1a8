package com.igaworks.adpopcorn.pluslock.csdialog;

import android.media.MediaPlayer;
import android.view.View;

/**
 * The video was watched to the end: the campaign's page opens up, the end card shows, and the reward
 * is asked for once (signed request, answered in handleResponse).
 */
class CompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoCampaignDialog owner;

	CompletionListener(VideoCampaignDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		owner.progressTask = null;
		owner.landingEnabled = true;
		owner.progressBar.setProgress(100);
		owner.rewardText.setText(owner.campaign.videoCompleteMessage);
		owner.endCardLayer.setVisibility(View.VISIBLE);
		if (!owner.campaignFinished) {
			owner.showLoading();
			owner.requestSign();
		}
	}
}
