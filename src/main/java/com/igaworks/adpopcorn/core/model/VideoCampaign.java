/*
 * Holds one entry of the video ad list. VideoAdParser sets eight of its strings; adType,
 * averageRating, autoRedirect, clickAction, iconImageUrl, landscapeImageUrl, numberOfDownloads and
 * auth keep their defaults unless other code sets them.
 */
package com.igaworks.adpopcorn.core.model;

/**
 * A reward video campaign of the video ad list.
 */
public class VideoCampaign {
	public int adType;
	public String campaignDescription = "", campaignKey = "", campaignName = "", clickAction = "", iconImageUrl = "",
			impressionUrl = "", landscapeImageUrl = "", numberOfDownloads = "", ptid = "", redirectUrl = "", rewardName = "",
			videoUrl = "", auth = "";
	public double averageRating;
	public boolean autoRedirect;

	public int getAdType() { return adType; }
	public double getAverageRating() { return averageRating; }
	public String getCampaignDescription() { return campaignDescription; }
	public String getCampaignKey() { return campaignKey; }
	public String getCampaignName() { return campaignName; }
	public String getClickAction() { return clickAction; }
	public String getIconImageUrl() { return iconImageUrl; }
	public String getImpressionUrl() { return impressionUrl; }
	public String getLandscapeImageUrl() { return landscapeImageUrl; }
	public String getNumberOfDownloads() { return numberOfDownloads; }
	public String getPtid() { return ptid; }
	public String getRedirectUrl() { return redirectUrl; }
	public String getRewardName() { return rewardName; }
	public String getVideoUrl() { return videoUrl; }
	public boolean isAutoRedirect() { return autoRedirect; }
	/**
	 * auth has only this setter here, no getter.
	 */
	public void setAuth(String auth) { this.auth = auth; }
	/**
	 * Replaces the RedirectUrl value that VideoAdParser read.
	 */
	public void setRedirectUrl(String redirectUrl) { this.redirectUrl = redirectUrl; }
}
