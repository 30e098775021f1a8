package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * "Keep watching" in the leave popup: closes the popup, the video goes on.
 */
class FailurePopupListener implements View.OnClickListener {
	final VideoCampaignDialog owner;

	FailurePopupListener(VideoCampaignDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismissPopup();
	}
}
