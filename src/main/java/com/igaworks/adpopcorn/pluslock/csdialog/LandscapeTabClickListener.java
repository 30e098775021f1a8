package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * Start button of the landscape help: closes the dialog and runs the listener it was given.
 */
class LandscapeTabClickListener implements View.OnClickListener {
	final HelpDialog dialog;

	LandscapeTabClickListener(HelpDialog dialog) {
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
