package com.igaworks.common;

import android.content.Context;

/**
 * Runs a task once the SDK's request parameters are ready.
 */
public class DeeplinkHelper {
	private static DeeplinkHelper instance;

	public static DeeplinkHelper getInstance(Context context) {
		if (instance == null)
			instance = new DeeplinkHelper();
		return instance;
	}

	public void request(Context context, Runnable task) {
		task.run();
	}
}
