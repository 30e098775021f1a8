/*
 * Receives ResponseRunnable's load outcome and the parsed result code, on the main thread.
 */
package com.igaworks.adpopcorn.network.request;

public interface ResultCallback {
	public void onResult(int loadResult, int resultCode);
}
