/*
 * Parses the item list reply in its constructor, so the getters are ready at once. Each RewardItem
 * gets the reply-level CampaignKey, not a value of its own. A body that is not JSON leaves the
 * defaults false, 0, "" and an empty list, and only prints the stack trace.
 */
package com.igaworks.adpopcorn.core.parser;

import android.content.Context;

import com.igaworks.interfaces.RewardItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The reward server's item list: {"Result","ResultCode","ResultMsg","CampaignKey","RewardKey",
 * "TransactionId","Items":[{"ItemKey","ItemName","Quantity"}]}.
 */
public class RewardItemListResult {
	private boolean success;
	private int resultCode;
	private String resultMessage = "", campaignKey = "", rewardKey = "", transactionId = "";
	private List items = new ArrayList();

	public RewardItemListResult(Context context, String body) {
		try {
			JSONObject o = new JSONObject(body);
			success = o.optBoolean("Result");
			resultCode = o.optInt("ResultCode");
			resultMessage = o.optString("ResultMsg");
			campaignKey = o.optString("CampaignKey");
			rewardKey = o.optString("RewardKey");
			transactionId = o.optString("TransactionId");
			JSONArray list = o.optJSONArray("Items");
			// A missing Items array gives null and no loop. An element that is not an object
			// throws and ends the loop, but the items and top-level fields already read stay.
			for (int i = 0; list != null && i < list.length(); i++) {
				RewardItem item = new RewardItem();
				item.campaignKey = campaignKey;
				item.itemKey = list.getJSONObject(i).optString("ItemKey");
				item.itemName = list.getJSONObject(i).optString("ItemName");
				// A missing or non-numeric Quantity gives 0.
				item.quantity = list.getJSONObject(i).optInt("Quantity");
				items.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isSuccess() { return success; }
	public int getResultCode() { return resultCode; }
	public String getResultMessage() { return resultMessage; }
	public String getCampaignKey() { return campaignKey; }
	public String getRewardKey() { return rewardKey; }
	public String getTransactionId() { return transactionId; }
	/**
	 * Returns the internal list itself, so a caller's changes to it show in later calls.
	 */
	public List getItems() { return items; }
}
