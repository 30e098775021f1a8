/*
 * Listener interface that is handed one PlusLockResult through onResult.
 */
package com.igaworks.adpopcorn.pluslock.network;

import com.igaworks.adpopcorn.pluslock.model.PlusLockResult;

public interface DataListener {
	public void onResult(PlusLockResult result);
}
