/*
 * Each click asks the activity's billingService for a buy intent and opens the Play purchase
 * screen only when that call reports code 0. All values come from the MarKetBuyCash reached
 * through the setup listener, so billingService and itemKey must be set before the button is
 * clicked.
 */
package com.talrador.hema;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

/**
 * Buy button of MarKetBuyCash: opens the Play purchase of activity.itemKey. The result comes back
 * to MarKetBuyCash.onActivityResult with request code 1001.
 */
class BuyClickListener implements View.OnClickListener {
	final BillingSetupListener listener;
	BuyClickListener(BillingSetupListener l) { listener = l; }

	@Override
	public void onClick(View v) {
		// The activity is read at click time, so it is whatever the setup listener holds then.
		MarKetBuyCash activity = listener.activity;
		try {
			Bundle buyIntentBundle = activity.billingService.getBuyIntent(3, activity.getPackageName(),
					activity.itemKey, "inapp", "");
			// Any other code ends the click without opening anything or telling the user.
			if (buyIntentBundle.getInt("RESPONSE_CODE") == 0) {
				PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
				// The request code 1001 must match the check in onActivityResult.
				activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), 0, 0, 0);
			}
		} catch (RemoteException e) {
			// Failures are only printed, and the click then does nothing.
			e.printStackTrace();
		} catch (IntentSender.SendIntentException e) {
			e.printStackTrace();
		}
	}
}
