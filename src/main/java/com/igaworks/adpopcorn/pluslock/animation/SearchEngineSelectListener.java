/*
 * Switches the locker's search engine to the clicked view's id, saves it as a long preference,
 * shows that engine's icon, and relayouts.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.graphics.Bitmap;
import android.view.View;

import com.igaworks.adpopcorn.pluslock.util.BitmapLoader;
import com.igaworks.adpopcorn.pluslock.util.PlusLockManager;
import com.igaworks.adpopcorn.pluslock.util.ResourcePaths;

class SearchEngineSelectListener implements View.OnClickListener {
	final LockerScreen locker;

	SearchEngineSelectListener(LockerScreen l) {
		this.locker = l;
	}

	@Override
	public void onClick(View v) {
		try {
			Bitmap iconBmp = null;
			int engineType = v.getId();
			// The view id is the engine type, so ids 0, 1 and 2 must be assigned to the three
			// engine buttons.
			locker.searchEngine = engineType;
			PlusLockManager.getInstance(locker.context).saveLongData(
				locker.context, "pluslock_search_web_type", locker.searchEngine);
			// Each known type loads its icon as a 56 dp square, which is 168 px at density 3.0.
			// Any other id is still stored and saved, but the icon stays unchanged.
			if (locker.searchEngine == 0) {
				iconBmp = BitmapLoader.loadBitmap(locker.context,
					ResourcePaths.searchNaverIconImage, (int)(locker.density * 56.0), (int)(locker.density * 56.0), false);
			} else if (locker.searchEngine == 1) {
				iconBmp = BitmapLoader.loadBitmap(locker.context,
					ResourcePaths.searchDaumIconImage, (int)(locker.density * 56.0), (int)(locker.density * 56.0), false);
			} else if (locker.searchEngine == 2) {
				iconBmp = BitmapLoader.loadBitmap(locker.context,
					ResourcePaths.searchGoogleIconImage, (int)(locker.density * 56.0), (int)(locker.density * 56.0), false);
			}
			if (iconBmp != null) locker.searchEngineIcon.setImageBitmap(iconBmp);
			locker.refreshLayout();
		} catch (Exception e) {
			// The layout is refreshed even when saving or loading fails, so the view still
			// updates.
			locker.refreshLayout();
		}
	}
}
