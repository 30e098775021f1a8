/*
 * Shows a loaded bitmap in the player's thumbnail image view. A null bitmap leaves the current
 * image unchanged.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.graphics.Bitmap;

import com.igaworks.adpopcorn.pluslock.image.ImageLoadCallback;

class ThumbnailCallback implements ImageLoadCallback {
	final AdManager player;

	ThumbnailCallback(AdManager p) {
		this.player = p;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String clickUrl, boolean isUrl) {
		if (bitmap != null) player.thumbnailImage.setImageBitmap(bitmap);
	}
}
