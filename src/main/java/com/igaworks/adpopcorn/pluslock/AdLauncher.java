package com.igaworks.adpopcorn.pluslock;

import android.content.Context;
import android.content.Intent;

import com.igaworks.adpopcorn.pluslock.network.ItemListener;
import com.igaworks.adpopcorn.pluslock.util.PlusLockManager;

/**
 * Starts and stops the lock screen service once PlusLock is switched on or off, and fetches the
 * user's saved reward for the lock screen's menu.
 */
public class AdLauncher {

	public static void enable(Context context) {
		PlusLockManager.getInstance(context).startLockScreenService(context);
	}

	public static void disable(Context context) {
		context.stopService(new Intent(context.getApplicationContext(), IgawPlusLockService.class));
	}

	public static void launch(Context context, ItemListener listener) {
		PlusLockManager.getInstance(context).requestRewardList(context, listener);
	}
}
