/*
 * Shows a loaded bitmap in the player's banner image view. A null bitmap leaves the view's current
 * image unchanged.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.graphics.Bitmap;

import com.igaworks.adpopcorn.pluslock.image.ImageLoadCallback;

class BannerImageCallback implements ImageLoadCallback {
	final AdManager player;

	BannerImageCallback(AdManager p) {
		this.player = p;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String clickUrl, boolean isUrl) {
		if (bitmap != null) player.bannerImage.setImageBitmap(bitmap);
	}
}
