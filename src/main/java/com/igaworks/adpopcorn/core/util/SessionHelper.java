package com.igaworks.adpopcorn.core.util;

import android.content.Context;

/**
 * Drops the stored campaign session when the campaign list fails its signature check.
 */
public class SessionHelper {
	public static void clear(Context context) {
		context.getSharedPreferences("adpopcorn_parameter", 0).edit().remove("campaign_params").commit();
	}
}
