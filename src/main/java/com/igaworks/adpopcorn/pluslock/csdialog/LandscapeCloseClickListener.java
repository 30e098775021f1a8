package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * Close icon of the landscape help: closes the dialog.
 */
class LandscapeCloseClickListener implements View.OnClickListener {
	final HelpDialog dialog;

	LandscapeCloseClickListener(HelpDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
