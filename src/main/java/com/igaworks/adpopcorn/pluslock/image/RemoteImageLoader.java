package com.igaworks.adpopcorn.pluslock.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.igaworks.adpopcorn.image.BitmapCache;
import com.igaworks.adpopcorn.image.ImageLoadListener;

/**
 * Downloads PlusLock's remote images through the offerwall's image cache.
 */
public class RemoteImageLoader {
	/** Subsample factor for decoding PlusLock's bitmaps. */
	public static int sampleSize = 1;

	public static void loadImage(final String url, ImageView view, int width, int height, final boolean isRetried, final ImageLoadCallback callback) {
		BitmapCache.loadImage(url, view, width, height, new ImageLoadListener() {
			public void onImageLoaded(Bitmap bitmap) {
				if (callback != null)
					callback.onImageLoaded(bitmap, url, isRetried);
			}
		});
	}
}
