package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * The refresh icon by the reward: asks the server for the saved reward again.
 */
class ReplayClickListener implements View.OnClickListener {
	final MoreMenuDialog dialog;

	ReplayClickListener(MoreMenuDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.showOfferWall();
	}
}
