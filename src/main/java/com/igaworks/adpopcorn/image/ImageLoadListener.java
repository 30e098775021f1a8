package com.igaworks.adpopcorn.image;

import android.graphics.Bitmap;

/**
 * Called with a downloaded image.
 */
public interface ImageLoadListener {
	public void onImageLoaded(Bitmap bitmap);
}
