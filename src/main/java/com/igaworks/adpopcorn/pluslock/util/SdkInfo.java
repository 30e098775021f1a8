package com.igaworks.adpopcorn.pluslock.util;

/**
 * PlusLock's version, sent with its requests and events.
 */
public class SdkInfo {
	public static final String version = "1.0.0";
}
