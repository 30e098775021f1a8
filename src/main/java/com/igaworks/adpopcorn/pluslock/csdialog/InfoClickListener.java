package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * The close icon of the video campaign: the same as Back (asks first while the video still runs).
 */
class InfoClickListener implements View.OnClickListener {
	final VideoCampaignDialog owner;

	InfoClickListener(VideoCampaignDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onBackPressed();
	}
}
