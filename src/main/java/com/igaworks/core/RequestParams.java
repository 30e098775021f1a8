package com.igaworks.core;

/**
 * The device's ad info: its advertising id.
 */
public class RequestParams {
	private final String advertisingId;

	public RequestParams(String advertisingId) {
		this.advertisingId = advertisingId;
	}

	public String getAdvertisingId() { return advertisingId; }
}
