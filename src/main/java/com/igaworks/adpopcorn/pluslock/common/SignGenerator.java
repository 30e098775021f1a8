package com.igaworks.adpopcorn.pluslock.common;

import android.content.Context;

import com.igaworks.adpopcorn.core.AdPopcornManager;

import java.security.MessageDigest;

/**
 * Signs a video campaign's reward request: the lower-case hex SHA-256 of account key, auth key and
 * the app's hash key (manifest igaworks_hash_key), joined by "|".
 */
public class SignGenerator {
	private static SignGenerator instance;
	private String hashKey;

	public static SignGenerator getInstance(Context context) {
		if (instance == null)
			instance = new SignGenerator();
		instance.hashKey = AdPopcornManager.getInstance(context).getConfig().getHashKey();
		return instance;
	}

	public String generate(String accountKey, String authKey) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest((accountKey + "|" + authKey + "|" + hashKey).getBytes("UTF-8"));
		StringBuilder hex = new StringBuilder();
		for (byte b : digest)
			hex.append(String.format("%02x", b));
		return hex.toString();
	}
}
