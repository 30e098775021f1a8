package com.igaworks.adpopcorn.common;

import android.content.Context;

import com.igaworks.adpopcorn.core.AdPopcornManager;

/**
 * Restarts the app's tracking session, e.g. once PlusLock is switched on.
 */
public class SessionManager {
	private static SessionManager instance;

	public static SessionManager getInstance() {
		if (instance == null)
			instance = new SessionManager();
		return instance;
	}

	public void refresh(Context context) {
		AdPopcornManager.getInstance(context).trackSession(true);
	}
}
