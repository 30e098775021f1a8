package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * Start button of the portrait help: closes the dialog and runs the listener it was given.
 */
class StartButtonClickListener implements View.OnClickListener {
	final HelpDialog dialog;

	StartButtonClickListener(HelpDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
		if (this.dialog.closeClickListener != null) {
			this.dialog.closeClickListener.onClick(view);
		}
	}
}
