package com.igaworks.adpopcorn.core.parser;

import android.content.Context;

import com.igaworks.adpopcorn.network.parser.CampaignListParser;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Reads the premium campaign list: {"Result":bool,"ResultCode":int,"Campaigns":[...]}, campaigns as
 * in the campaign list.
 */
public class PremiumParser {
	public static boolean isValid(String body) {
		try {
			return new JSONObject(body).optBoolean("Result", false);
		} catch (Exception e) {
			return false;
		}
	}

	public static int errorCode(String body) {
		try {
			return new JSONObject(body).optInt("ResultCode", 0);
		} catch (Exception e) {
			return 0;
		}
	}

	public static ArrayList parse(Context context, String body) {
		try {
			return CampaignListParser.parseCampaigns(new JSONObject(body));
		} catch (Exception e) {
			return new ArrayList();
		}
	}
}
