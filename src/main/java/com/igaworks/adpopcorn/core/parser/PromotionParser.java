/*
 * Turns promotion list replies into PromotionItem objects. isValid and errorCode reuse
 * PremiumParser's checks, because both replies carry Result and ResultCode under the same keys.
 */
package com.igaworks.adpopcorn.core.parser;

import com.igaworks.adpopcorn.core.model.PromotionItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the promotion list: {"Result":bool,"ResultCode":int,"Promotions":[{"CampaignKey","Title",
 * "AuthKey","PromotionKey","PromotionName","PromotionType","CsType","CsLabel"}]}.
 */
public class PromotionParser {
	public static boolean isValid(String body) {
		return PremiumParser.isValid(body);
	}

	public static int errorCode(String body) {
		return PremiumParser.errorCode(body);
	}

	public static ArrayList parse(String body) {
		ArrayList list = new ArrayList();
		try {
			// optJSONArray gives null when Promotions is missing, and the loop test then ends at
			// once, giving an empty list.
			JSONArray items = new JSONObject(body).optJSONArray("Promotions");
			for (int i = 0; items != null && i < items.length(); i++) {
				JSONObject o = items.getJSONObject(i);
				PromotionItem item = new PromotionItem();
				item.campaignKey = o.optString("CampaignKey");
				item.title = o.optString("Title");
				item.authKey = o.optString("AuthKey");
				item.promotionKey = o.optString("PromotionKey");
				item.promotionName = o.optString("PromotionName");
				item.promotionType = o.optInt("PromotionType");
				item.csType = o.optInt("CsType");
				item.csLabel = o.optString("CsLabel");
				list.add(item);
			}
		} catch (Exception e) {
			// A failure partway keeps the items already added; for example, if element 2 is not an
			// object, elements 0 and 1 are returned.
			e.printStackTrace();
		}
		return list;
	}
}
