package com.igaworks.adpopcorn.core.params.report;

import android.content.Context;

/**
 * The media key and user id of impression and click reports.
 */
public class ReportParameter {
	String appKey;
	String usn;

	public void init(String appKey, String usn, Context context) {
		this.appKey = appKey;
		this.usn = usn;
	}
}
