package com.igaworks.adpopcorn.core.parser;

import com.igaworks.adpopcorn.core.model.PromotionDetail;

import org.json.JSONObject;

/**
 * Reads a promotion's detail: {"Title","Description","ShareText"}. A broken reply gives an invalid detail.
 */
public class PromotionDetailParser {
	public static PromotionDetail parse(String body) {
		PromotionDetail detail = new PromotionDetail();
		try {
			JSONObject o = new JSONObject(body);
			detail.title = o.optString("Title");
			detail.description = o.optString("Description");
			detail.shareText = o.optString("ShareText");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return detail;
	}
}
