/*
 * Reacts to the end of billing setup: on failure it shows a long "start error" toast and closes
 * the MarKetBuyCash screen, and on success it attaches BuyClickListener to the activity's buy
 * button.
 */
package com.talrador.hema;

import android.widget.Toast;

import com.talrador.billing.IabResult;
import com.talrador.billing.OnIabSetupFinishedListener;

class BillingSetupListener implements OnIabSetupFinishedListener {
	final MarKetBuyCash activity;
	BillingSetupListener(MarKetBuyCash m) { activity = m; }

	@Override
	public void onIabSetupFinished(IabResult r) {
		if (!r.isSuccess()) {
			Toast.makeText(activity.getApplicationContext(), "start error",
					Toast.LENGTH_LONG).show();
			activity.finish();
		} else {
			activity.buyButton.setOnClickListener(new BuyClickListener(this));
		}
	}
}
