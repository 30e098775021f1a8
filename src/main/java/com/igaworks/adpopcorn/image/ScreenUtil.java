package com.igaworks.adpopcorn.image;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen scales against the 720x1280 layout the offerwall is drawn for, and the image download
 * that views wait for.
 */
public class ScreenUtil {
	private static double widthScale = 1.0;
	private static double heightScale = 1.0;
	static ImageDownloader imageDownloader;

	public static void update(Activity activity) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		int width = Math.min(metrics.widthPixels, metrics.heightPixels);
		int height = Math.max(metrics.widthPixels, metrics.heightPixels);
		widthScale = width / 720.0;
		heightScale = height / 1280.0;
	}

	public static int getScreenHeight(Activity activity) {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}

	public static double getWidthScale() { return widthScale; }
	public static double getHeightScale() { return heightScale; }
	public static ImageDownloader getImageDownloader() { return imageDownloader; }
}
