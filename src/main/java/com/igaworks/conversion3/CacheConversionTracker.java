package com.igaworks.conversion3;

import android.content.Context;

import com.igaworks.conversion.SharedPrefsProvider;
import com.igaworks.storage.db.DbResult;

import java.util.ArrayList;

/**
 * Moves deeplink conversions kept in preferences into the ConversionRestore queue, which sends
 * them with the others.
 */
class CacheConversionTracker {

	void cacheConversions(Context context, ArrayList list) {
		DbResult.forResult(null).continueWith(new CacheListSaveTask(this, context, list));
		SharedPrefsProvider.clear(context);
	}
}
