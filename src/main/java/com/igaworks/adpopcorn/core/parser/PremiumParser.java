/*
 * Turns the premium campaign reply into AppItem objects held in a raw ArrayList. isValid,
 * errorCode and parse each build a new JSONObject from the body, so checking all three parses it
 * three times. A body that is not JSON gives false, 0 and an empty list.
 */
package com.igaworks.adpopcorn.core.parser;

import android.content.Context;

import com.igaworks.adpopcorn.core.model.AppItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the premium campaign list: {"Result":bool,"ResultCode":int,"Campaigns":[{"CampaignId","Title",
 * "Reward","AuthKey","CheckUrl","MainCampaignKey","RetentionAuthKey","IntentUri","PackageName","Participable",
 * "Joined","DailyCheckPending"}]}. A broken reply gives an empty list.
 */
public class PremiumParser {
	public static boolean isValid(String body) {
		try {
			// A missing Result gives false.
			return new JSONObject(body).optBoolean("Result", false);
		} catch (Exception e) {
			return false;
		}
	}

	public static int errorCode(String body) {
		try {
			// A missing or non-numeric ResultCode gives 0.
			return new JSONObject(body).optInt("ResultCode", 0);
		} catch (Exception e) {
			return 0;
		}
	}

	public static ArrayList parse(Context context, String body) {
		try {
			ArrayList list = new ArrayList();
			// getJSONArray throws when Campaigns is missing, and the catch then returns a new
			// empty list. Items read before an element fails are dropped as well.
			JSONArray campaigns = new JSONObject(body).getJSONArray("Campaigns");
			for (int i = 0; i < campaigns.length(); i++) {
				JSONObject o = campaigns.getJSONObject(i);
				AppItem item = new AppItem();
				item.campaignId = o.optString("CampaignId");
				item.title = o.optString("Title");
				item.reward = o.optString("Reward");
				item.authKey = o.optString("AuthKey");
				item.checkUrl = o.optString("CheckUrl");
				item.mainCampaignKey = o.optString("MainCampaignKey");
				item.retentionAuthKey = o.optString("RetentionAuthKey");
				item.intentUri = o.optString("IntentUri");
				item.packageName = o.optString("PackageName");
				// Missing booleans read as false, and the optString calls above give "" for
				// missing keys.
				item.participable = o.optBoolean("Participable");
				item.joined = o.optBoolean("Joined");
				item.dailyCheckPending = o.optBoolean("DailyCheckPending");
				list.add(item);
			}
			return list;
		} catch (Exception e) {
			return new ArrayList();
		}
	}
}
