/*
 * Turns a campaign list reply into a list of AdItem objects. parse first copies the result code,
 * page count and four flags into static fields, so every parse replaces them and they describe
 * only the latest list. parseCampaigns then builds the items, and it can also be called on its
 * own, leaving those fields untouched.
 */
package com.igaworks.adpopcorn.network.parser;

import android.content.Context;

import com.igaworks.adpopcorn.core.model.AdItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the campaign list (OffersBEQ): {"Result":bool,"ResultCode":int,"ResultMsg":str,"MaxPage":int,
 * "NewPromotion":bool,"NewPremium":bool,"CsWebMode":bool,"PlusLockHidden":bool,"Campaigns":[{"CampaignKey",
 * "CampaignId","Title","Reward","RewardName","ImageUrl","BannerImageUrl","AuthKey","CheckUrl","AppUrl",
 * "AppRedirectUrl","FavoriteKey","CsType","CsLabel","Permission","Extra","CampaignType","Type","Featured","InfoOnly",
 * "PackageNames":[...]}]}. The flags of the last list read stay in the static fields.
 */
public class CampaignListParser {
	public static int resultCode;
	public static int maxPage = 1;
	public static boolean newPromotion, newPremium, csWebMode, plusLockHidden;

	public static List parse(Context context, String body) throws JSONException {
		JSONObject json = new JSONObject(body);
		// getInt makes ResultCode required: when it is absent or not a number, a JSONException is
		// thrown before any static field changes. The fields after it fall back to MaxPage 1 and
		// false.
		resultCode = json.getInt("ResultCode");
		maxPage = json.optInt("MaxPage", 1);
		newPromotion = json.optBoolean("NewPromotion");
		newPremium = json.optBoolean("NewPremium");
		csWebMode = json.optBoolean("CsWebMode");
		plusLockHidden = json.optBoolean("PlusLockHidden");
		return parseCampaigns(json);
	}

	public static ArrayList parseCampaigns(JSONObject json) throws JSONException {
		ArrayList list = new ArrayList();
		JSONArray campaigns = json.optJSONArray("Campaigns");
		// A reply with no Campaigns array gives an empty list, not an exception.
		for (int i = 0; campaigns != null && i < campaigns.length(); i++) {
			JSONObject o = campaigns.getJSONObject(i);
			AdItem item = new AdItem();
			// CampaignKey is the one required key: an entry without it throws and the whole list
			// is lost. Absent strings become "", absent numbers 0 and flags false.
			item.campaignKey = o.getString("CampaignKey");
			item.campaignId = o.optString("CampaignId");
			item.title = o.optString("Title");
			item.reward = o.optString("Reward");
			item.rewardName = o.optString("RewardName");
			item.imageUrl = o.optString("ImageUrl");
			item.bannerImageUrl = o.optString("BannerImageUrl");
			item.authKey = o.optString("AuthKey");
			item.checkUrl = o.optString("CheckUrl");
			item.appUrl = o.optString("AppUrl");
			item.appRedirectUrl = o.optString("AppRedirectUrl");
			item.favoriteKey = o.optString("FavoriteKey");
			item.csType = o.optInt("CsType");
			item.csLabel = o.optString("CsLabel");
			item.permission = o.optString("Permission");
			item.extraJson = o.optString("Extra");
			item.campaignType = o.optInt("CampaignType");
			item.type = o.optInt("Type");
			item.featured = o.optBoolean("Featured");
			item.infoOnly = o.optBoolean("InfoOnly");
			JSONArray packages = o.optJSONArray("PackageNames");
			// Without PackageNames, the item's packageNames is left as AdItem sets it.
			if (packages != null) {
				item.packageNames = new ArrayList();
				for (int p = 0; p < packages.length(); p++)
					item.packageNames.add(packages.getString(p));
			}
			list.add(item);
		}
		return list;
	}
}
