package com.talrador.billing;

/**
 * Called once BillingHelper.startSetup knows whether in-app billing can be used.
 */
public interface OnIabSetupFinishedListener {
	public void onIabSetupFinished(IabResult result);
}
