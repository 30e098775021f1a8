/*
 * Declares a listener interface with separate completion and stop hooks.
 */
package com.igaworks.adpopcorn.pluslock.network;

public interface CompletionCallback {
	public void onComplete();

	public void stop();
}
