/*
 * Forwards a click on the ad view to the activity-wide static click handler, passing the ad's
 * action URL. If no handler is registered, the click does nothing.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.View;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;

class ActivityClickListener implements View.OnClickListener {
	final AdManager player;

	ActivityClickListener(AdManager p) {
		this.player = p;
	}

	@Override
	public void onClick(View v) {
		if (PlusLockActivity.adClickHandler != null) PlusLockActivity.adClickHandler.onAdClick(player.adItem.getActionUrl());
	}
}
