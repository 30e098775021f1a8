package com.igaworks.adpopcorn.pluslock.model;

/**
 * The user's PlusLock reward: amount, total, gauge percent and whether the gauge is shown.
 */
public class PlusLockItem {
	public String rewardAmountText = "", rewardTotalText = "";
	public int rewardPercent;
	public boolean rewardMode;

	public String getRewardAmountText() { return rewardAmountText; }
	public String getRewardTotalText() { return rewardTotalText; }
	public int getRewardPercent() { return rewardPercent; }
	public boolean getRewardMode() { return rewardMode; }
}
