package com.igaworks.adpopcorn.pluslock.image;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import com.igaworks.adpopcorn.image.BitmapCache;
import com.igaworks.adpopcorn.image.ImageLoadListener;

import java.io.File;
import java.security.MessageDigest;

/**
 * Downloads PlusLock's remote images through the offerwall's image cache, and finds the videos the
 * offerwall's ImageDownloader keeps in its video cache (the MD5 of the URL as file name).
 */
public class RemoteImageLoader {
	/** Subsample factor for decoding PlusLock's bitmaps. */
	public static int sampleSize = 1;

	/** The callback hears the image, also when it is cached; an empty url gives it null at once. */
	public static void loadImage(final String url, ImageView view, int width, int height, final boolean isRetried, final ImageLoadCallback callback) {
		Bitmap cached = url == null ? null : BitmapCache.cache.get(url);
		if (url == null || url.length() == 0 || cached != null) {
			if (cached != null)
				view.setImageBitmap(cached);
			if (callback != null)
				callback.onImageLoaded(cached, url, isRetried);
			return;
		}
		BitmapCache.loadImage(url, view, width, height, new ImageLoadListener() {
			public void onImageLoaded(Bitmap bitmap) {
				if (callback != null)
					callback.onImageLoaded(bitmap, url, isRetried);
			}
		});
	}

	/** The cached copy of url, or null when there is none. */
	public static String getLocalPath(String url, boolean isVideo) {
		File file = cacheFile(url, isVideo);
		return file != null && file.exists() && file.length() > 0 ? file.getAbsolutePath() : null;
	}

	/** Drops the cached copy of a url that failed to play, so it is fetched anew. */
	public static void markFailed(String url, boolean isVideo) {
		File file = cacheFile(url, isVideo);
		if (file != null)
			file.delete();
	}

	private static File cacheFile(String url, boolean isVideo) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes());
			StringBuilder name = new StringBuilder();
			for (byte b : digest)
				name.append(String.format("%02X", b));
			return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + (isVideo ? "/igaw/cache/video" : "/igaw/cache"), name.toString());
		} catch (Exception e) {
			return null;
		}
	}
}
