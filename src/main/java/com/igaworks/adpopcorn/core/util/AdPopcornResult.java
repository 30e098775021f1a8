package com.igaworks.adpopcorn.core.util;

import com.igaworks.adpopcorn.model.wall.CampaignModel;

/**
 * A result code and message of a video ad load.
 */
public class AdPopcornResult extends CampaignModel {
	private final int code;
	private final String message;

	public AdPopcornResult(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() { return code; }
	public String getMessage() { return message; }
}
