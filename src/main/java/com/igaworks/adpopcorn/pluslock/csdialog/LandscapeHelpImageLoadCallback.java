package com.igaworks.adpopcorn.pluslock.csdialog;

/**
 * Shows the landscape help's picture once it is downloaded, as the portrait one does.
 */
class LandscapeHelpImageLoadCallback extends HelpImageLoadCallback {

	LandscapeHelpImageLoadCallback(HelpDialog dialog) {
		super(dialog);
	}
}
