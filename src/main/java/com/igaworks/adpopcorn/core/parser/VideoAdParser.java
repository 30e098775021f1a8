/*
 * Turns the video list reply into VideoCampaign objects in a raw List, copying eight string fields
 * from each entry; the entry's Description goes into campaignDescription.
 */
package com.igaworks.adpopcorn.core.parser;

import com.igaworks.adpopcorn.core.model.VideoCampaign;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the video ad list: {"Result":true,"Videos":[{...}]}.
 */
public class VideoAdParser {
	public static List parseVideoAdList(String body) {
		List list = new ArrayList();
		try {
			// A missing Videos array gives null, and the loop test then yields an empty list.
			JSONArray items = new JSONObject(body).optJSONArray("Videos");
			for (int i = 0; items != null && i < items.length(); i++) {
				JSONObject o = items.getJSONObject(i);
				VideoCampaign video = new VideoCampaign();
				video.campaignKey = o.optString("CampaignKey");
				video.campaignName = o.optString("CampaignName");
				video.campaignDescription = o.optString("Description");
				video.ptid = o.optString("Ptid");
				video.videoUrl = o.optString("VideoUrl");
				video.impressionUrl = o.optString("ImpressionUrl");
				video.redirectUrl = o.optString("RedirectUrl");
				video.rewardName = o.optString("RewardName");
				list.add(video);
			}
		} catch (Exception e) {
			// A broken element ends parsing but keeps the campaigns already added.
			e.printStackTrace();
		}
		return list;
	}
}
