package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * The reward popup's button: closes the popup.
 */
class SuccessPopupListener implements View.OnClickListener {
	final VideoCampaignDialog owner;

	SuccessPopupListener(VideoCampaignDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismissPopup();
	}
}
