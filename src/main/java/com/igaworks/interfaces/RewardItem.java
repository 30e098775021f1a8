package com.igaworks.interfaces;

/**
 * One item the reward server gives to the user (client-side reward).
 */
public class RewardItem {
	public String campaignKey = "";
	public String itemKey = "";
	public String itemName = "";
	public int quantity;
}
