/*
 * Mutable record of a reward outcome whose fields are set one by one through setters. Only
 * resultMessage and success are read back here; the other fields are package-private, so only code
 * in this package can read them.
 */
package com.igaworks.adpopcorn.core.params.request;

/**
 * The outcome of the last reward item list.
 */
public class RewardResultState {
	/**
	 * These stay null and resultCode stays 0 until their setters run.
	 */
	String campaignKey, resultMessage, rewardKey, transactionId;
	int resultCode;
	boolean success;

	public String getResultMessage() { return resultMessage; }
	public boolean isSuccess() { return success; }
	public void setCampaignKey(String campaignKey) { this.campaignKey = campaignKey; }
	public void setResultCode(int resultCode) { this.resultCode = resultCode; }
	public void setResultMessage(String resultMessage) { this.resultMessage = resultMessage; }
	public void setRewardKey(String rewardKey) { this.rewardKey = rewardKey; }
	public void setSuccess(boolean success) { this.success = success; }
	public void setTransactionId(String transactionId) { this.transactionId = transactionId; }
}
