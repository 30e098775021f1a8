// Stand-in for the Play store's billing service (intent action
// com.android.vending.billing.InAppBillingService.BIND). It knows the game's eight products and
// their prices; a purchase (BUY_INTENT) opens PurchaseStandInActivity, which answers "cancelled"
// and grants nothing, unless a test called setPaid(true); a paid order is told to standin.GameServer.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers each billing call from fixed local data and never checks ownership; whether a buy
 * succeeds depends only on the static paid flag, which a test must set before asking for the buy
 * intent.
 */
public class BillingServiceStandIn extends Service {

	static final String[] SKUS = { "food_number_up", "food_recycle_up", "revival", "unbeatable",
			"gold500", "gold2000", "gold4000", "gold10000" };
	static final String[] PRICES = { "$0.99", "$0.99", "$0.99", "$0.99",
			"$0.99", "$2.99", "$4.99", "$9.99" };

	static boolean paid;
	static int purchaseCount;

	// For tests only: true makes the next purchases succeed.
	public static void setPaid(boolean value) {
		paid = value;
	}

	final IInAppBillingService.Stub binder = new IInAppBillingService.Stub() {

		// Always 0 (supported), whatever the version or type, whereas the Play store answers an
		// error code for versions it does not support.
		public int isBillingSupported(int apiVersion, String packageName, String type) {
			return 0;
		}

		public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
			ArrayList<String> details = new ArrayList<String>();
			ArrayList<String> asked = skusBundle.getStringArrayList("ITEM_ID_LIST");
			for (int i = 0; i < SKUS.length; i++) {
				if (asked != null && asked.contains(SKUS[i])) {
					try {
						details.add(new JSONObject().put("productId", SKUS[i]).put("type", "inapp")
								.put("price", PRICES[i]).toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			Bundle result = new Bundle();
			result.putInt("RESPONSE_CODE", 0);
			result.putStringArrayList("DETAILS_LIST", details);
			return result;
		}

		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
			Intent screen = new Intent(BillingServiceStandIn.this, PurchaseStandInActivity.class);
			Intent data = new Intent();
			if (paid) {
				purchaseCount++;
				// A paid order is one the game's server knows (hema_bill.php answers "true" for it).
				standin.GameServer.knowOrder("standin." + purchaseCount);
				try {
					data.putExtra("RESPONSE_CODE", 0);
					data.putExtra("INAPP_PURCHASE_DATA", new JSONObject().put("orderId", "standin." + purchaseCount)
							.put("packageName", packageName).put("productId", sku)
							.put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
							.put("developerPayload", developerPayload)
							.put("purchaseToken", "standin-token-" + purchaseCount).toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				data.putExtra("INAPP_DATA_SIGNATURE", "");
				screen.putExtra(PurchaseStandInActivity.EXTRA_RESULT_CODE, android.app.Activity.RESULT_OK);
			} else {
				data.putExtra("RESPONSE_CODE", 1);
				screen.putExtra(PurchaseStandInActivity.EXTRA_RESULT_CODE, android.app.Activity.RESULT_CANCELED);
			}
			screen.putExtra(PurchaseStandInActivity.EXTRA_RESULT_DATA, data);
			Bundle result = new Bundle();
			result.putInt("RESPONSE_CODE", 0);
			result.putParcelable("BUY_INTENT", PendingIntent.getActivity(BillingServiceStandIn.this, 0, screen,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
			return result;
		}

		public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
			return 0;
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}
