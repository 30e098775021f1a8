package com.igaworks.codec;

import android.util.Base64;

/**
 * Base64 of a text's UTF-8 bytes, on one line.
 */
public class Base64Encoder {
	public static String encode(String text) {
		try {
			return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
		} catch (Exception e) {
			return "";
		}
	}
}
