/*
 * A ProgressBar's level drives the ring. Each level change invalidates the drawable, and draw
 * rebuilds the arc and gradient from the current bounds, stroke width and colours.
 */
package com.igaworks.adpopcorn.pluslock.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

/**
 * A ring for a ProgressBar: the arc from the top, clockwise, covers the bar's level (0 to 10000) of
 * the circle, in a sweep of the given colours.
 */
public class CircleProgressDrawable extends Drawable {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int[] colors = { 0xFFFFFFFF, 0xFFFFFFFF };

	public CircleProgressDrawable() {
		paint.setStyle(Paint.Style.STROKE);
	}

	public void setColors(int[] colors) {
		this.colors = colors;
	}

	public void setStrokeWidth(float width) {
		paint.setStrokeWidth(width);
	}

	@Override
	public void draw(Canvas canvas) {
		// Insetting by half the stroke keeps the thick line inside the bounds. For example,
		// 100×100 bounds with a stroke of 10 give a ring from 5 to 95.
		float inset = paint.getStrokeWidth() / 2;
		RectF ring = new RectF(getBounds());
		ring.inset(inset, inset);
		paint.setShader(new SweepGradient(ring.centerX(), ring.centerY(), colors, null));
		canvas.save();
		// Arcs and the sweep start at three o'clock, and turning the canvas −90° moves both to the
		// top. Level 2500 sweeps 90°, a quarter circle.
		canvas.rotate(-90, ring.centerX(), ring.centerY());
		canvas.drawArc(ring, 0, 360f * getLevel() / 10000, false, paint);
		canvas.restore();
	}

	@Override
	protected boolean onLevelChange(int level) {
		invalidateSelf();
		// Returning true reports that the look changed with the level.
		return true;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter filter) {
		paint.setColorFilter(filter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
