/*
 * Submits the search when the input field exists and has text. Otherwise it shows the locker's
 * empty-search message as a long toast.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.View;
import android.widget.Toast;

class SearchButtonClickListener implements View.OnClickListener {
	final LockerScreen locker;

	SearchButtonClickListener(LockerScreen l) {
		this.locker = l;
	}

	@Override
	public void onClick(View v) {
		if (locker.searchInput != null && locker.searchInput.getText().length() > 0) {
			locker.submitSearch();
		} else {
			Toast.makeText(locker.context, locker.strings.searchEmptyMessage, Toast.LENGTH_LONG).show();
		}
	}
}
