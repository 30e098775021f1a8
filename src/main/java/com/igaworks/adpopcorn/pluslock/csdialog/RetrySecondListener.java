package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * "Close" in the retry popup: closes the popup and the video campaign.
 */
class RetrySecondListener implements View.OnClickListener {
	final VideoCampaignDialog owner;

	RetrySecondListener(VideoCampaignDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismissPopup();
		owner.finishPlayback();
	}
}
