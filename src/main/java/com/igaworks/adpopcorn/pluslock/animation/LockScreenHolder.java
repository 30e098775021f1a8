package com.igaworks.adpopcorn.pluslock.animation;

/**
 * Holds the lock screen's card for the listener of its panel animation.
 */
class LockScreenHolder {
	final AdManager manager;

	LockScreenHolder(AdManager manager) {
		this.manager = manager;
	}
}
