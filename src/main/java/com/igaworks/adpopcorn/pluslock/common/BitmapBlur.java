package com.igaworks.adpopcorn.pluslock.common;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The blurred backdrop behind a lock screen image: the image shrunk by sampling and stretched back
 * to width x height with filtering. Returns null when the bitmap cannot be made (out of memory too),
 * and callers then show the bundled background.
 */
public class BitmapBlur {

	public static Bitmap blur(Context context, Bitmap bitmap, int width, float radius, int sampling, int height, float density, String url, boolean cached) {
		try {
			Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / sampling), Math.max(1, bitmap.getHeight() / sampling), true);
			return Bitmap.createScaledBitmap(small, width > 0 ? width : bitmap.getWidth(), height > 0 ? height : bitmap.getHeight(), true);
		} catch (Throwable e) {
			return null;
		}
	}
}
