package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * "Leave" in the leave popup: closes the popup and the video campaign without the reward.
 */
class FailureSecondListener implements View.OnClickListener {
	final VideoCampaignDialog owner;

	FailureSecondListener(VideoCampaignDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismissPopup();
		owner.finishPlayback();
	}
}
