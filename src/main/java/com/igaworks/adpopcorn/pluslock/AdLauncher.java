package com.igaworks.adpopcorn.pluslock;

import android.content.Context;

/**
 * Switches the PlusLock lock screen on and off for this app (the "activate_lockcreen" and
 * "activate_package_name" preferences that a.isActive reads).
 */
public class AdLauncher {

	public static void enable(Context context) {
		context.getSharedPreferences("com.igaworks.adpopcorn.pluslock", 0).edit().putBoolean("activate_lockcreen", true)
				.putString("activate_package_name", context.getPackageName()).commit();
	}

	public static void disable(Context context) {
		context.getSharedPreferences("com.igaworks.adpopcorn.pluslock", 0).edit().putBoolean("activate_lockcreen", false)
				.putString("activate_package_name", "").commit();
	}
}
