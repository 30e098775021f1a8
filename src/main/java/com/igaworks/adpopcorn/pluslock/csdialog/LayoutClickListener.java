package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * A tap anywhere on the fullscreen guide closes it.
 */
class LayoutClickListener implements View.OnClickListener {
	final HelpDialog dialog;

	LayoutClickListener(HelpDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
