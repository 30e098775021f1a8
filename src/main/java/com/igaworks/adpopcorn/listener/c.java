package com.igaworks.adpopcorn.listener;

/**
 * Called when the offerwall closes.
 */
public interface c {
	public void a();
}
