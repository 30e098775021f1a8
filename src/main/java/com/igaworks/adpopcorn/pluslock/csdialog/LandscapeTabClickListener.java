package com.igaworks.adpopcorn.pluslock.csdialog;

/**
 * Start button of the landscape help: closes the dialog and runs the listener it was given, as the
 * portrait one does.
 */
class LandscapeTabClickListener extends StartButtonClickListener {

	LandscapeTabClickListener(HelpDialog dialog) {
		super(dialog);
	}
}
