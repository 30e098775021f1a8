package com.igaworks.adpopcorn.core.util;

/**
 * The SDK version logged at start.
 */
public class SdkVersion {
	public static final String VERSION = "4.0";
}
