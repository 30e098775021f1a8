package com.igaworks.adpopcorn.pluslock.csdialog;

import android.view.View;

/**
 * The auto play "off" button: while auto play is on, asks first; DismissAndHideClickListener turns
 * it off, DismissClickListener keeps it.
 */
class AutoPlayOffClickListener implements View.OnClickListener {
	final MoreMenuDialog menuDialog;

	AutoPlayOffClickListener(MoreMenuDialog menuDialog) {
		this.menuDialog = menuDialog;
	}

	@Override
	public void onClick(View v) {
		if (menuDialog.autoPlayOffButton.isSelected())
			return;
		menuDialog.loadingDialog = new MessageDialog(menuDialog.context, 0.5f, ThemeResolver.resolveThemeResId(menuDialog.context), true,
				menuDialog.strings.dialogTitle, menuDialog.strings.autoPlayOffMessage, menuDialog.strings.confirmText,
				new DismissAndHideClickListener(this), menuDialog.strings.cancelText, new DismissClickListener(this), true);
		menuDialog.loadingDialog.show();
	}
}
