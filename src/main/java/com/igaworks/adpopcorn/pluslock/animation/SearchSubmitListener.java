/*
 * Handles the keyboard's Go action by submitting a non-empty search or toasting the empty-search
 * message.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class SearchSubmitListener implements TextView.OnEditorActionListener {
	final LockerScreen locker;

	SearchSubmitListener(LockerScreen l) {
		this.locker = l;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_GO) {
			if (locker.searchInput != null && locker.searchInput.getText().length() > 0) {
				locker.submitSearch();
			} else {
				Toast.makeText(locker.context, locker.strings.searchEmptyMessage, Toast.LENGTH_LONG).show();
			}
		}
		// true is returned for every action, so the field consumes other editor actions too
		// without acting on them.
		return true;
	}
}
