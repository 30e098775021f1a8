/*
 * Reads the single Video object of the reply into a VideoAdInfo. It returns null both when Video
 * is absent and when the body is not JSON, so callers cannot tell these cases apart.
 */
package com.igaworks.adpopcorn.core.parser;

import com.igaworks.adpopcorn.core.model.VideoAdInfo;

import org.json.JSONObject;

/**
 * Reads the reward video info: {"Result":true,"Video":{...}}; null when there is none.
 */
public class VideoInfoParser {
	public static VideoAdInfo parse(String body) {
		try {
			JSONObject o = new JSONObject(body).optJSONObject("Video");
			if (o == null)
				return null;
			VideoAdInfo info = new VideoAdInfo();
			// optInt gives 0 when AdType is missing.
			info.adType = o.optInt("AdType");
			// The explicit fallback makes a missing or non-numeric rating 0 instead of NaN.
			info.averageRating = o.optDouble("AverageRating", 0);
			info.campaignName = o.optString("CampaignName");
			info.clickAction = o.optString("ClickAction");
			info.description = o.optString("Description");
			info.downloadCount = o.optString("DownloadCount");
			info.iconImageUrl = o.optString("IconImageUrl");
			info.landscapeImageUrl = o.optString("LandscapeImageUrl");
			info.redirectUrl = o.optString("RedirectUrl");
			info.videoUrl = o.optString("VideoUrl");
			info.autoRedirect = o.optBoolean("AutoRedirect");
			return info;
		} catch (Exception e) {
			return null;
		}
	}
}
