// Stand-in for the Google Mobile Ads banner view. There is no ad network here: the view is a
// plain grey banner that reads "Ad", and loadAd only records the request.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	String adUnitId;
	AdSize adSize;
	AdListener adListener;
	AdRequest lastRequest;

	public AdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.GRAY);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (adSize.width * density));
		setMinimumHeight((int) (adSize.height * density));
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	// The placeholder is shown at once; no request can fail, so the listener is not called.
	public void loadAd(AdRequest request) {
		lastRequest = request;
	}

	// Drops the request and the listener, as a destroyed banner loads nothing more.
	public void destroy() {
		lastRequest = null;
		adListener = null;
	}
}
