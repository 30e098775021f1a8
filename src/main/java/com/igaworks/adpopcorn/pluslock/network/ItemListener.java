/*
 * Listener interface that is handed one PlusLockItem through onItemLoaded.
 */
package com.igaworks.adpopcorn.pluslock.network;

import com.igaworks.adpopcorn.pluslock.model.PlusLockItem;

public interface ItemListener {
	public void onItemLoaded(PlusLockItem item);
}
