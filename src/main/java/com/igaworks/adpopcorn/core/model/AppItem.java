/*
 * Holds one premium campaign: fields PremiumParser reads from the reply, plus state flags that
 * callers change through setters. retentionPosted is read inverted, so a new item counts as
 * pending a retention post until setRetentionPosted(true) is called.
 */
package com.igaworks.adpopcorn.core.model;

/**
 * A premium campaign of the premium tab, with its daily-retention state and the app it promotes.
 */
public class AppItem {
	public String authKey = "";
	public String campaignId = "";
	public String title = "";
	public String reward = "";
	public String intentUri = "";
	public String packageName = "";
	public boolean participable;
	public String checkUrl = "";
	public String mainCampaignKey = "";
	public String retentionAuthKey = "";
	public boolean dailyCheckPending;
	public boolean joined;
	public boolean retentionPosted;
	/**
	 * requested, completedDay, todayRewarded and totalRewarded have setters but no getters here.
	 */
	public boolean requested;
	/**
	 * Stays 0 until setCompletedDay is called.
	 */
	public int completedDay;
	public String todayRewarded = "";
	public String totalRewarded = "";

	public String getAuthKey() { return authKey; }
	public String getCampaignId() { return campaignId; }
	public String getTitle() { return title; }
	public String getReward() { return reward; }
	public String getIntentUri() { return intentUri; }
	public String getPackageName() { return packageName; }
	public boolean isParticipable() { return participable; }
	public String getCheckUrl() { return checkUrl; }
	public String getMainCampaignKey() { return mainCampaignKey; }
	public String getRetentionAuthKey() { return retentionAuthKey; }
	public boolean isDailyCheckPending() { return dailyCheckPending; }
	public boolean isJoined() { return joined; }
	/**
	 * A new item gives true; after setRetentionPosted(true) it gives false.
	 */
	public boolean isRetentionPostPending() { return !retentionPosted; }
	public void setCompletedDay(int completedDay) { this.completedDay = completedDay; }
	public void setDailyCheckPending(boolean dailyCheckPending) { this.dailyCheckPending = dailyCheckPending; }
	public void setRequested(boolean requested) { this.requested = requested; }
	public void setRetentionPosted(boolean retentionPosted) { this.retentionPosted = retentionPosted; }
	public void setTodayRewarded(String todayRewarded) { this.todayRewarded = todayRewarded; }
	public void setTotalRewarded(String totalRewarded) { this.totalRewarded = totalRewarded; }
}
