/*
 * Shows a campaign image in an ImageView straight from the static URL-keyed map, or else builds an
 * ImageDownloader, records it as ScreenUtil's current downloader and starts it. Downloads use the
 * Context given to init, or the view's own before init.
 */
package com.igaworks.adpopcorn.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Campaign images by URL: shown at once when cached, else downloaded by an ImageDownloader.
 */
public class BitmapCache {
	public static HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private static Context context;

	public static void init(Context c) {
		context = c;
	}

	public static void loadImage(String url, ImageView view, int width, int height, ImageLoadListener listener) {
		// A null or empty url, or a null view, does nothing, and the listener is not called.
		if (url == null || url.length() == 0 || view == null)
			return;
		Bitmap bitmap = cache.get(url);
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
			return;
		}
		view.setTag(url);
		ImageDownloader downloader = new ImageDownloader(context != null ? context : view.getContext(), url, view, width, height, listener, true);
		ScreenUtil.imageDownloader = downloader;
		downloader.start();
	}

	public static void load(String url, ImageView view, int width, int height, ImageLoadListener listener) {
		loadImage(url, view, width, height, listener);
	}

	public static void release() {
		cache.clear();
	}
}
