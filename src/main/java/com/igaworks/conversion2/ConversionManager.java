package com.igaworks.conversion2;

import android.content.Context;

import com.igaworks.interfaces.RewardItemCallbackListener;

/**
 * The analytics tracker: sessions and custom events.
 */
public class ConversionManager {
	private static RewardItemCallbackListener rewardItemCallbackListener;
	Object listener;
	boolean inSession;

	public void registerListener(Object listener) {
		this.listener = listener;
	}

	public static RewardItemCallbackListener getRewardItemCallbackListener() {
		return rewardItemCallbackListener;
	}

	public void startSession(Context context) {
		inSession = true;
	}

	public void endSession() {
		inSession = false;
	}

	public void stop() {
		inSession = false;
	}

	public void trackCustomEvent(String group, String event, String sdkVersion) {
	}
}
