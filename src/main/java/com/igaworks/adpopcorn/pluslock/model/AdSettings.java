/*
 * Campaigns come only from parse, which fills every field once from a JSON object, and there are
 * no setters, so each getter returns what that reply held.
 */
package com.igaworks.adpopcorn.pluslock.model;

import org.json.JSONObject;

/**
 * A lock screen campaign as GetContentsBEQ gives it: {"ContentsKey","Title","Description","ImageUrl",
 * "VideoUrl","LandingUrl","ActionUrl","AuthKey","Reward","DisplayType","ImageType"}. A campaign with a
 * VideoUrl is a video campaign.
 */
public class AdSettings {
	private String id, title, description, imageUrl, videoUrl, landingUrl, actionUrl, authKey, reward;
	private int displayType, imageType;

	/**
	 * The opt readers do not throw on a missing key: text fields become "" and the two ints become
	 * 0, so a partial reply still gives a campaign with empty values.
	 */
	public static AdSettings parse(JSONObject json) {
		AdSettings ad = new AdSettings();
		ad.id = json.optString("ContentsKey");
		ad.title = json.optString("Title");
		ad.description = json.optString("Description");
		ad.imageUrl = json.optString("ImageUrl");
		ad.videoUrl = json.optString("VideoUrl");
		ad.landingUrl = json.optString("LandingUrl");
		ad.actionUrl = json.optString("ActionUrl");
		ad.authKey = json.optString("AuthKey");
		ad.reward = json.optString("Reward");
		ad.displayType = json.optInt("DisplayType");
		ad.imageType = json.optInt("ImageType");
		return ad;
	}

	public String getId() { return id; }
	/**
	 * This returns the same ContentsKey value as getId.
	 */
	public String getCampaignId() { return id; }
	public String getTitle() { return title; }
	public String getDescription() { return description; }
	public String getImageUrl() { return imageUrl; }
	public String getVideoUrl() { return videoUrl; }
	public String getLandingUrl() { return landingUrl; }
	public String getActionUrl() { return actionUrl; }
	public String getAuthKey() { return authKey; }
	public String getReward() { return reward; }
	public int getDisplayType() { return displayType; }
	public int getImageType() { return imageType; }
}
