package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * The end card's download or link button: opens the campaign's page.
 */
class DownloadButtonListener implements View.OnClickListener {
	final VideoCampaignDialog owner;

	DownloadButtonListener(VideoCampaignDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onLandingClick();
	}
}
