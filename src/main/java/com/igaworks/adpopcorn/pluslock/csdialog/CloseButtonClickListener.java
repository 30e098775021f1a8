package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * Close icon of the portrait help: closes the dialog.
 */
class CloseButtonClickListener implements View.OnClickListener {
	final HelpDialog dialog;

	CloseButtonClickListener(HelpDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
