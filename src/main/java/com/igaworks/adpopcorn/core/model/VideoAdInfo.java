/*
 * Holds one reward video campaign. VideoInfoParser fills the display fields, while campaignKey,
 * participationId and rewardName have only setters here and stay "" until a caller sets them.
 */
package com.igaworks.adpopcorn.core.model;

/**
 * A reward video campaign as the video info request returns it.
 */
public class VideoAdInfo {
	/**
	 * 0 when the reply has no AdType, since optInt falls back to 0.
	 */
	public int adType;
	public String campaignName = "", clickAction = "", description = "", downloadCount = "", iconImageUrl = "",
			landscapeImageUrl = "", redirectUrl = "", videoUrl = "", campaignKey = "", participationId = "", rewardName = "";
	/**
	 * 0 when AverageRating is missing or not a number, from the fallback VideoInfoParser passes to
	 * optDouble.
	 */
	public double averageRating;
	public boolean autoRedirect;

	public int getAdType() { return adType; }
	public double getAverageRating() { return averageRating; }
	public String getCampaignName() { return campaignName; }
	public String getClickAction() { return clickAction; }
	public String getDescription() { return description; }
	public String getDownloadCount() { return downloadCount; }
	public String getIconImageUrl() { return iconImageUrl; }
	public String getLandscapeImageUrl() { return landscapeImageUrl; }
	public String getRedirectUrl() { return redirectUrl; }
	public String getVideoUrl() { return videoUrl; }
	public boolean isAutoRedirect() { return autoRedirect; }
	/**
	 * None of the three setter-only fields has a getter in this class.
	 */
	public void setCampaignKey(String campaignKey) { this.campaignKey = campaignKey; }
	public void setParticipationId(String participationId) { this.participationId = participationId; }
	public void setRewardName(String rewardName) { this.rewardName = rewardName; }
}
