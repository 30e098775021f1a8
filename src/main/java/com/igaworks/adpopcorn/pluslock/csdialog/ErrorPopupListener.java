package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * The error popup's button: closes the popup and the video campaign.
 */
class ErrorPopupListener implements View.OnClickListener {
	final VideoCampaignDialog owner;

	ErrorPopupListener(VideoCampaignDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismissPopup();
		owner.finishPlayback();
	}
}
