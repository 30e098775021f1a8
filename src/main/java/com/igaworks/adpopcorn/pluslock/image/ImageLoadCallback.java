package com.igaworks.adpopcorn.pluslock.image;

import android.graphics.Bitmap;

/**
 * Told when RemoteImageLoader has an image (null when it could not get one).
 */
public interface ImageLoadCallback {
	void onImageLoaded(Bitmap bitmap, String url, boolean isRetried);
}
