package com.igaworks.adpopcorn.pluslock.csdialog;

import com.igaworks.adpopcorn.pluslock.model.PlusLockItem;
import com.igaworks.adpopcorn.pluslock.network.ItemListener;

/**
 * Shows the user's saved reward in the menu: the amount as the big figure, and in compact mode the
 * gauge percent on the ring. No reward (a failed request) leaves the menu as it is.
 */
class AdCallback implements ItemListener {
	final MoreMenuDialog dialog;

	AdCallback(MoreMenuDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemLoaded(PlusLockItem item) {
		if (item == null)
			return;
		dialog.timeText.setText(item.getRewardAmountText());
		if (dialog.progressBar != null) {
			dialog.progressBar.setProgress(item.getRewardPercent());
			dialog.progressText.setText("" + item.getRewardPercent());
		}
	}
}
