/*
 * Puts a loaded bitmap into the player's background image view, cropping it first when it is
 * exactly 720 pixels wide. A null bitmap changes nothing.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.graphics.Bitmap;

import com.igaworks.adpopcorn.pluslock.image.ImageLoadCallback;

class CroppedImageCallback implements ImageLoadCallback {
	final AdManager player;

	CroppedImageCallback(AdManager p) {
		this.player = p;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String clickUrl, boolean isUrl) {
		if (bitmap != null) {
			// A 720-wide bitmap is cut to the 720x1036 region that starts at row 97. Its source
			// must be at least 1133 pixels tall, because createBitmap rejects a region past the
			// source bounds.
			if (bitmap.getWidth() == 720) {
				Bitmap cropped = Bitmap.createBitmap(bitmap, 0, 97, 720, 1036);
				player.backgroundImage.setImageBitmap(cropped);
			} else {
				player.backgroundImage.setImageBitmap(bitmap);
			}
		}
	}
}
