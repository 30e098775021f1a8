// Stand-in for the Google Mobile Ads listener: the one callback the game overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdFailedToLoad(int errorCode) {
	}
}
