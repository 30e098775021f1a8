package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * The end card's replay button: hides the end card and plays the video again.
 */
class ReplayButtonListener implements View.OnClickListener {
	final VideoCampaignDialog owner;

	ReplayButtonListener(VideoCampaignDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.endCardLayer.setVisibility(View.GONE);
		new ActionRunnable(owner).run();
	}
}
