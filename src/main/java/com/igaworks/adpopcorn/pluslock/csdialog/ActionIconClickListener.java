package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * The action icon under the video: opens the campaign's page once the video is watched.
 */
class ActionIconClickListener implements View.OnClickListener {
	final VideoCampaignDialog owner;

	ActionIconClickListener(VideoCampaignDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onLandingClick();
	}
}
