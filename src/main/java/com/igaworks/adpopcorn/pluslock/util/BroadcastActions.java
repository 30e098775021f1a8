package com.igaworks.adpopcorn.pluslock.util;

/**
 * Broadcast actions of PlusLock: lockScreenAction asks the lock screen service to show the lock
 * screen now.
 */
public class BroadcastActions {
	public static final String lockScreenAction = "com.igaworks.adpopcorn.pluslock.SHOW_LOCK_SCREEN";
}
