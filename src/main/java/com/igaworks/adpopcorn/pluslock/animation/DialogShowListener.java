/*
 * When the dialog appears while the player's dialogState is 0 or 2, calls setDialogVisible(false)
 * at once. Other states leave the dialog showing.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.content.DialogInterface;

class DialogShowListener implements DialogInterface.OnShowListener {
	final AdManager player;

	DialogShowListener(AdManager p) {
		this.player = p;
	}

	@Override
	public void onShow(DialogInterface dialog) {
		if (player.dialogState == 0 || player.dialogState == 2) {
			player.setDialogVisible(false);
		}
	}
}
