package com.igaworks.adpopcorn.pluslock.model;

/**
 * Outcome of switching PlusLock on or off.
 */
public class PlusLockResult {
	private boolean success;

	public boolean isSuccess() { return success; }
}
