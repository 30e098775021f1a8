package com.igaworks.adpopcorn.pluslock.network;

import com.igaworks.adpopcorn.pluslock.model.PlusLockData;

public interface DataListener {
	public void onData(PlusLockData data);
}
