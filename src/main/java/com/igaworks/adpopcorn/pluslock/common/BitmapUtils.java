package com.igaworks.adpopcorn.pluslock.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.igaworks.adpopcorn.image.ScreenUtil;

/**
 * Screen scales of PlusLock's screens: design pixels (720 wide, 1280 high) times these give device
 * pixels. Also turns app icons into bitmaps.
 */
public class BitmapUtils {

	/** Reads the activity's screen size for the scales. */
	public static void init(Activity activity) {
		ScreenUtil.update(activity);
	}

	public static double getWidthScale() {
		return ScreenUtil.getWidthScale();
	}

	public static double getHeightScale() {
		return ScreenUtil.getHeightScale();
	}

	/** The drawable's own bitmap, or the drawable drawn at its intrinsic size (at least 1x1). */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null)
			return ((BitmapDrawable) drawable).getBitmap();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}
}
