package com.igaworks.adpopcorn.core.model;

/**
 * A promoting campaign: an app the user opens through its intent URI.
 */
public class PromotingItem {
	public String campaignId, intentUri, packageName;
	public boolean participable;

	public String getCampaignId() { return campaignId; }
	public String getIntentUri() { return intentUri; }
	public String getPackageName() { return packageName; }
	public boolean isParticipable() { return participable; }
}
