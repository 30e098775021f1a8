package com.igaworks.adpopcorn.pluslock.common;

import android.app.Activity;

import com.igaworks.adpopcorn.image.ScreenUtil;

/**
 * Screen scales of PlusLock's screens: design pixels (720 wide) times these give device pixels.
 */
public class BitmapUtils {

	/** Reads the activity's screen size for the scales. */
	public static void applyFullscreen(Activity activity) {
		ScreenUtil.update(activity);
	}

	public static double getWidthScale() {
		return ScreenUtil.getWidthScale();
	}

	public static double getHeightScale() {
		return ScreenUtil.getHeightScale();
	}
}
