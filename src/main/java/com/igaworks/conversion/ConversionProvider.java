package com.igaworks.conversion;

import com.igaworks.conversion2.ConversionManager;

/**
 * The analytics tracker of the SDK.
 */
public class ConversionProvider {
	private static ConversionManager instance;

	public static ConversionManager getInstance() {
		if (instance == null)
			instance = new ConversionManager();
		return instance;
	}
}
