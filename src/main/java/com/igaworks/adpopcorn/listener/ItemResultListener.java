package com.igaworks.adpopcorn.listener;

import com.igaworks.adpopcorn.model.reward.RewardItem;

/**
 * Delivers an int result code together with its RewardItem.
 */
public interface ItemResultListener {
	
	public void onItemResult(int code, RewardItem rewardItem);

}
