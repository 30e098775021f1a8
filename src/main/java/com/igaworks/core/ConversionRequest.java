package com.igaworks.core;

/**
 * Called with the device's ad info.
 */
public interface ConversionRequest {
	public void onResult(RequestParams adInfo);
}
