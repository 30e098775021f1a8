package com.igaworks.adpopcorn.core.params.request;

import android.content.Context;

/**
 * Builds the reward server's URL from the media key, hash key and user id.
 */
public class RequestUrlBuilder {
	String appKey, hashKey, usn;

	public void init(String appKey, String hashKey, String usn, Context context) {
		this.appKey = appKey;
		this.hashKey = hashKey;
		this.usn = usn;
	}

	public String buildRewardUrl(String parameters) {
		return "http://api.offers.example/ap/v3/sdk/media/mediaservice.svc/GetRewardItems?" + parameters;
	}
}
