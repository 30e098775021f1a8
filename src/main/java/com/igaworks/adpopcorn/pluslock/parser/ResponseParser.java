package com.igaworks.adpopcorn.pluslock.parser;

import com.igaworks.adpopcorn.pluslock.model.PlusLockResult;

import org.json.JSONObject;

/**
 * Reads PlusLock's replies: {"Result":bool,"ResultCode":int,"ResultMsg":"..."} and its other fields.
 */
public class ResponseParser {

	/** The reply's outcome; a reply without Result is not one (JSONException). */
	public static PlusLockResult parse(String response) throws Exception {
		JSONObject json = new JSONObject(response);
		return new PlusLockResult(json.getBoolean("Result"), json.optInt("ResultCode"), json.optString("ResultMsg"));
	}

	/** The reply's value of key, "" when it has none. */
	public static String extractValue(String response, String key) throws Exception {
		return new JSONObject(response).optString(key);
	}
}
