package com.igaworks.adpopcorn.pluslock;

import android.content.Context;

import com.igaworks.adpopcorn.pluslock.model.PlusLockResult;
import com.igaworks.adpopcorn.pluslock.network.DataListener;
import com.igaworks.adpopcorn.pluslock.network.ItemListener;

/**
 * The offerwall's entry to PlusLock. This first form keeps PlusLock's state in its preferences
 * ("com.igaworks.adpopcorn.pluslock"): no reward information is known yet, and joining is
 * refused until PlusLock's own screens exist.
 */
public class a {

	/** Reports the user's PlusLock reward information: none yet. */
	public static void checkStatus(Context context, ItemListener listener) {
		listener.onItemLoaded(null);
	}

	/** Asks to switch PlusLock on; the listener hears that it could not be. */
	public static void join(Context context, boolean showPopup, DataListener listener) {
		listener.onResult(new PlusLockResult());
	}

	/** Whether PlusLock is switched on for this app. */
	public static boolean isActive(Context context) {
		return context.getSharedPreferences("com.igaworks.adpopcorn.pluslock", 0).getBoolean("activate_lockcreen", false)
				&& context.getPackageName().equals(context.getSharedPreferences("com.igaworks.adpopcorn.pluslock", 0).getString("activate_package_name", ""));
	}
}
