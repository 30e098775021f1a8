/*
 * Holds text display settings (text size, maximum line count and line spacing) that are set and
 * read through getters and setters. It also keeps a Context and an enabled flag that starts as
 * true. The numeric settings read as 0 until their setters are called.
 */
package com.talrador.hema;

import android.content.Context;

public class ViewSettings {
	private Context context;
	private boolean enabled = true;

	private float textSize;
	private int maxLines;
	private float lineSpacing;

	public ViewSettings(Context c) {
		this.context = c;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float size) {
		textSize = size;
	}

	public void setMaxLines(int linesCount) {
		maxLines = linesCount;
	}

	public float getLineSpacing() {
		return lineSpacing;
	}

	public void setLineSpacing(float ps) {
		lineSpacing = ps;
	}

	public int getMaxLines() {
		return maxLines;
	}
}
