/*
 * Wraps the reply to a completion. The constructor only stores the body, so parse() must run
 * before the getters; until then they give false, 0 and "".
 */
package com.igaworks.adpopcorn.core.parser;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply to a client-side reward completion: {"Result","ResultCode","ResultMsg"}.
 */
public class RewardCompleteResult {
	private final String body;
	private boolean success;
	private int resultCode;
	private String resultMessage = "";

	public RewardCompleteResult(Context context, String body) {
		this.body = body;
	}

	/**
	 * Throws JSONException for a body that is not a JSON object, before any field is changed.
	 */
	public void parse() throws JSONException {
		JSONObject o = new JSONObject(body);
		success = o.optBoolean("Result");
		resultCode = o.optInt("ResultCode");
		resultMessage = o.optString("ResultMsg");
	}

	public boolean isSuccess() { return success; }
	public int getResultCode() { return resultCode; }
	public String getResultMessage() { return resultMessage; }
}
