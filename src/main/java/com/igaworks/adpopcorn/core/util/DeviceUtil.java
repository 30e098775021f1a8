package com.igaworks.adpopcorn.core.util;

import android.content.Context;
import android.os.Build;

/**
 * The device model and OS version sent with the campaign list request.
 */
public class DeviceUtil {
	public static String getDeviceInfo(Context context) {
		return Build.MODEL + "/" + Build.VERSION.RELEASE;
	}
}
