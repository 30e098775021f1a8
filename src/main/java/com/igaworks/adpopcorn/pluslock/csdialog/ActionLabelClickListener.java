package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * The action label under the video: opens the campaign's page once the video is watched.
 */
class ActionLabelClickListener implements View.OnClickListener {
	final VideoCampaignDialog owner;

	ActionLabelClickListener(VideoCampaignDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onLandingClick();
	}
}
