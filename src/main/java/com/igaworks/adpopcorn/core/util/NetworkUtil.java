/*
 * Static helpers. isConnected and getNetwork read the active network from ConnectivityManager and
 * fall back to false or "" on any exception; sign hex-encodes an MD5 digest.
 */
package com.igaworks.adpopcorn.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.MessageDigest;

/**
 * Network state and request signing.
 */
public class NetworkUtil {
	public static boolean isConnected(Context context) {
		try {
			NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			// A null active network, as in airplane mode, gives false.
			return info != null && info.isConnected();
		} catch (Exception e) {
			return false;
		}
	}

	/** "wifi", "mobile" or "" when offline. */
	public static String getNetwork(Context context) {
		try {
			NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			// Any type other than TYPE_WIFI, Ethernet included, maps to "mobile", and a network
			// that is present but not connected still gets a name.
			return info == null ? "" : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
		} catch (Exception e) {
			return "";
		}
	}

	/** HMAC-like hex MD5 of the text followed by the key. */
	public static String sign(String text, String key) {
		try {
			// text and key are joined before hashing, so sign("ab", "c") equals sign("a", "bc").
			byte[] digest = MessageDigest.getInstance("MD5").digest((text + key).getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (Exception e) {
			// Reached only if MD5 or UTF-8 is unavailable, and callers then receive "".
			return "";
		}
	}
}
