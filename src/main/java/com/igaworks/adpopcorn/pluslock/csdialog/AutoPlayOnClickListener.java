package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * The auto play "on" button: turns auto play on and opens the download options.
 */
class AutoPlayOnClickListener implements View.OnClickListener {
	final MoreMenuDialog dialog;

	AutoPlayOnClickListener(MoreMenuDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (!dialog.autoPlayOnButton.isSelected()) {
			dialog.updateAutoPlay(true);
			dialog.animateDownloadOptions(true);
		}
	}
}
