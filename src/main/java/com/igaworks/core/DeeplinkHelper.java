package com.igaworks.core;

import android.content.Context;

/**
 * Hands out the device's ad info. This build has no advertising-id provider, so the id is empty and
 * the listener hears at once.
 */
public class DeeplinkHelper {
	private static DeeplinkHelper instance;

	public static DeeplinkHelper getInstance(Context context) {
		if (instance == null)
			instance = new DeeplinkHelper();
		return instance;
	}

	/** Returns the ad info when it is known now (the listener has then been called), else null. */
	public RequestParams requestAdInfo(Context context, ConversionRequest listener) {
		RequestParams adInfo = new RequestParams("");
		listener.onResult(adInfo);
		return adInfo;
	}
}
