package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * "Retry" in the retry popup: asks for the reward again.
 */
class RetryPopupListener implements View.OnClickListener {
	final VideoCampaignDialog owner;

	RetryPopupListener(VideoCampaignDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismissPopup();
		owner.showLoading();
		owner.requestSign();
	}
}
