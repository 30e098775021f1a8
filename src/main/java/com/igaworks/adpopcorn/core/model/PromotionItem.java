/*
 * Holds one promotion tab campaign as PromotionParser fills it: six strings that start as "" and
 * two int codes that start at 0, read through getters.
 */
package com.igaworks.adpopcorn.core.model;

/**
 * One campaign of the promotion tab.
 */
public class PromotionItem {
	public String authKey = "", campaignKey = "", csLabel = "", promotionKey = "", promotionName = "", title = "";
	/**
	 * PromotionParser reads these with optInt, which also gives 0 for a missing or non-numeric
	 * value.
	 */
	public int csType, promotionType;

	public String getAuthKey() { return authKey; }
	public String getCampaignKey() { return campaignKey; }
	public String getCsLabel() { return csLabel; }
	public int getCsType() { return csType; }
	public String getPromotionKey() { return promotionKey; }
	public String getPromotionName() { return promotionName; }
	public int getPromotionType() { return promotionType; }
	public String getTitle() { return title; }
}
