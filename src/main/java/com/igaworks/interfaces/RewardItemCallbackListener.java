package com.igaworks.interfaces;

/**
 * Client-side reward: the items received and the outcome of a reward request.
 */
public interface RewardItemCallbackListener {
	public void onRewardItemsReceived(boolean isSuccess, String message, RewardItem[] itemList);
	public void onRewardRequestResult(boolean isSuccess, String message, int errorCode, String requestID);
}
