/*
 * Draws an ImageView clipped to a rounded rectangle that covers the view, rebuilt on every draw so
 * the clip follows size changes.
 */
package com.igaworks.adpopcorn.pluslock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * An image view with rounded corners of the given radius in pixels.
 */
public class RoundedImageView extends ImageView {
	private final float radius;
	private final Path clip = new Path();

	public RoundedImageView(Context context, float radius) {
		super(context);
		this.radius = radius;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Reset first, or each draw would add another rectangle to the same path.
		clip.reset();
		clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
		canvas.clipPath(clip);
		super.onDraw(canvas);
	}
}
