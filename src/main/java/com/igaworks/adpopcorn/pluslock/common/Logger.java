package com.igaworks.adpopcorn.pluslock.common;

import android.content.Context;

import com.igaworks.adpopcorn.image.DebugLogger;

/**
 * PlusLock's log: written through the offerwall's DebugLogger, so only when its debug level allows.
 * type: 0 error, 1 warn, 2 info, 3 debug, 4 verbose.
 */
public class Logger {

	public static void log(Context context, String tag, String message, int type) {
		DebugLogger.log(context, tag, message, type);
	}
}
