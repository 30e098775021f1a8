package com.igaworks.adpopcorn.pluslock.util;

import com.igaworks.adpopcorn.pluslock.model.PlusLockItem;
import com.igaworks.adpopcorn.pluslock.network.ItemListener;
import com.igaworks.adpopcorn.pluslock.network.ResponseCallback;

import org.json.JSONObject;

/**
 * The server's reply on the user's saved PlusLock reward: {"Result":true,"RewardAmount":"...",
 * "RewardTotal":"...","RewardPercent":int,"RewardMode":bool}. The listener gets the reward, or null
 * when the reply is a failure.
 */
class RewardListCallback implements ResponseCallback {
	final PlusLockManager manager;
	private final ItemListener listener;

	RewardListCallback(PlusLockManager manager, ItemListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void onResponse(int requestCode, String jsonStr, long extra) {
		PlusLockItem item = null;
		try {
			JSONObject json = new JSONObject(jsonStr);
			if (json.getBoolean("Result")) {
				item = new PlusLockItem();
				item.rewardAmountText = json.optString("RewardAmount");
				item.rewardTotalText = json.optString("RewardTotal");
				item.rewardPercent = json.optInt("RewardPercent");
				item.rewardMode = json.optBoolean("RewardMode");
			}
		} catch (Exception e) {
			// an empty or broken reply gives no reward
		}
		if (listener != null)
			listener.onItemLoaded(item);
	}
}
