package com.igaworks.adpopcorn.pluslock.common;

import android.content.Context;

/**
 * PlusLock's texts. One instance per process; load() fills them.
 */
public class CampaignInfo {
	private static CampaignInfo instance;
	public String headline = "", subtitle = "", buttonText = "";

	public static CampaignInfo getInstance(Context context) {
		if (instance == null)
			instance = new CampaignInfo();
		return instance;
	}

	public void load() {
		headline = "Turn ON PlusLock";
		subtitle = "Rewards on your lock screen, ON whenever you like";
		buttonText = "Start";
	}
}
