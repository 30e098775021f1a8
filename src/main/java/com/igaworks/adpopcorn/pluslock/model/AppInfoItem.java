package com.igaworks.adpopcorn.pluslock.model;

import android.graphics.drawable.Drawable;

/**
 * An app that can be put among the lock screen's shortcuts: its label, icon, package and launcher
 * activity.
 */
public class AppInfoItem {
	private String label;
	private Drawable icon;
	private String packageName;
	private String activityName;

	public AppInfoItem(String label, Drawable icon, String packageName, String activityName) {
		this.label = label;
		this.icon = icon;
		this.packageName = packageName;
		this.activityName = activityName;
	}

	public String getLabel() { return label; }
	public Drawable getIcon() { return icon; }
	public String getPackageName() { return packageName; }
	public String getActivityName() { return activityName; }
}
