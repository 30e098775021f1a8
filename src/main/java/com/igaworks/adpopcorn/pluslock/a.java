package com.igaworks.adpopcorn.pluslock;

import android.content.Context;

import com.igaworks.adpopcorn.pluslock.network.DataListener;
import com.igaworks.adpopcorn.pluslock.network.ItemListener;
import com.igaworks.adpopcorn.pluslock.util.PlusLockManager;

/**
 * The offerwall's entry to PlusLock: the user's saved reward, switching PlusLock on or off, and
 * whether it is on for this app.
 */
public class a {

	/** Asks the server for the user's PlusLock reward; the listener gets it, or null. */
	public static void checkStatus(Context context, ItemListener listener) {
		PlusLockManager.getInstance(context).requestRewardList(context, listener);
	}

	/** Switches PlusLock on (activate) or off; the listener hears the outcome. */
	public static void join(Context context, boolean activate, DataListener listener) {
		PlusLockManager.getInstance(context).setLockScreenActivated(context, activate, listener);
	}

	/** Whether PlusLock is switched on for this app. */
	public static boolean isActive(Context context) {
		return PlusLockManager.getInstance(context).isLockScreenActive(context);
	}
}
