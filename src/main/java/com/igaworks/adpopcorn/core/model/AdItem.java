/*
 * Plain holder of one campaign's fields, filled by assigning the public fields and read through
 * getters. Every String field starts as "", so a getter returns null only if a caller assigned
 * null; the int fields start at 0 and the booleans at false. packageNames starts null and is a raw
 * list whose first element getPackageName casts to String.
 */
package com.igaworks.adpopcorn.core.model;

import java.util.ArrayList;

/**
 * One campaign of the offerwall list, as CampaignListParser reads it from the campaign list.
 */
public class AdItem {
	public String campaignKey = "";
	public String campaignId = "";
	public String title = "";
	public String reward = "";
	public String rewardName = "";
	public String imageUrl = "";
	public String bannerImageUrl = "";
	public String authKey = "";
	public String checkUrl = "";
	public String appUrl = "";
	public String appRedirectUrl = "";
	public String favoriteKey = "";
	public String csLabel = "";
	public String permission = "";
	public String extraJson = "";
	public int campaignType;
	public int type;
	public int csType;
	public boolean featured;
	public boolean infoOnly;
	/**
	 * Raw list, null until assigned; getPackageName throws ClassCastException if its first element
	 * is not a String.
	 */
	public ArrayList packageNames;

	public String getCampaignKey() { return campaignKey; }
	public String getCampaignId() { return campaignId; }
	public String getTitle() { return title; }
	public String getReward() { return reward; }
	public String getRewardName() { return rewardName; }
	public String getImageUrl() { return imageUrl; }
	public String getBannerImageUrl() { return bannerImageUrl; }
	public String getAuthKey() { return authKey; }
	public String getCheckUrl() { return checkUrl; }
	public String getAppUrl() { return appUrl; }
	/**
	 * Unlike the other getters it checks its value: null and "" both give false.
	 */
	public boolean hasAppUrl() { return appUrl != null && appUrl.length() > 0; }
	public String getAppRedirectUrl() { return appRedirectUrl; }
	public String getFavoriteKey() { return favoriteKey; }
	public String getCsLabel() { return csLabel; }
	public int getCsType() { return csType; }
	public String getExtraJson() { return extraJson; }
	public int getCampaignType() { return campaignType; }
	public int getType() { return type; }
	public boolean isFeatured() { return featured; }
	public boolean isInfoOnly() { return infoOnly; }
	public ArrayList getPackageNames() { return packageNames; }
	/** The first package of the campaign, or "" when it names none. */
	public String getPackageName() { return packageNames != null && packageNames.size() > 0 ? (String) packageNames.get(0) : ""; }
	public String getPermission() { return permission; }
}
