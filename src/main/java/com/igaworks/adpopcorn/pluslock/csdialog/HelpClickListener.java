/*
 * Each tap of the menu's question mark opens a new HelpDialog, themed by ThemeResolver for the
 * menu's context.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * The menu's question mark: shows PlusLock's fullscreen guide.
 */
class HelpClickListener implements View.OnClickListener {
	final MoreMenuDialog dialog;

	HelpClickListener(MoreMenuDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		new HelpDialog(dialog.context, ThemeResolver.resolveThemeResId(dialog.context)).show();
	}
}
