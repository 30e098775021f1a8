/*
 * Binds to the in-app billing service, keeps its interface on the MarKetBuyCash activity, and asks
 * it for the details of the one product named by activity.itemKey. When the service answers with
 * response code 0, each returned JSON entry is read for its product id and price. For any of eight
 * known product ids, the result view shows the activity's item name followed by the price and the
 * description view shows itemRead. When the connection drops, the stored service reference is set
 * back to null.
 */
package com.talrador.hema;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.TextView;

import com.talrador.hemagrow.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class InAppBillingConnection implements ServiceConnection {
	final MarKetBuyCash activity;
	InAppBillingConnection(MarKetBuyCash m) { activity = m; }

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The typed interface is stored on the activity rather than in a local, so it outlives
		// this callback.
		activity.billingService = com.android.vending.billing.IInAppBillingService.Stub.asInterface(service);
		ArrayList<String> skuList = new ArrayList<String> ();
		skuList.add(activity.itemKey);

		Bundle querySkus = new Bundle();
		// The query bundle carries the one-element id list under the key the billing API reads.
		querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
		Bundle skuDetails = null;
		try {
			// 3 is the billing API version passed to getSkuDetails, and "inapp" limits the lookup
			// to one-time in-app products.
			skuDetails = activity.billingService.getSkuDetails(3, activity.getPackageName(), "inapp",
					querySkus);
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}

		int response = skuDetails.getInt("RESPONSE_CODE");
		// Only response code 0 is handled; any other code leaves both text views as they were.
		if (response == 0) {
			ArrayList<String> responseList = skuDetails
					.getStringArrayList("DETAILS_LIST");

			// Each entry is one product's details as a JSON string; only itemKey was requested, so
			// the list describes that product.
			for (String thisResponse : responseList) {
				JSONObject item = null;
				try {
					item = new JSONObject(thisResponse);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				String sku = null;
				try {
					sku = item.getString("productId");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				String price = null;
				try {
					price = item.getString("price");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

				// All eight branches write the same two views; a product id outside these eight
				// leaves them unchanged. Example: productId "gold500" with price "$0.99" sets the
				// result view to itemName immediately followed by "$0.99", with no separator.
				if(sku.equals("food_number_up")) {
					((TextView) activity.findViewById(R.id.resultview)).setText(activity.itemName + price);
					((TextView) activity.findViewById(R.id.t_item_read)).setText(activity.itemRead);
				}
				else if(sku.equals("food_recycle_up")) {
					((TextView) activity.findViewById(R.id.resultview)).setText(activity.itemName + price);
					((TextView) activity.findViewById(R.id.t_item_read)).setText(activity.itemRead);
				}
				else if(sku.equals("revival")) {
					((TextView) activity.findViewById(R.id.resultview)).setText(activity.itemName + price);
					((TextView) activity.findViewById(R.id.t_item_read)).setText(activity.itemRead);
				}
				else if(sku.equals("unbeatable")) {
					((TextView) activity.findViewById(R.id.resultview)).setText(activity.itemName + price);
					((TextView) activity.findViewById(R.id.t_item_read)).setText(activity.itemRead);
				}
				else if(sku.equals("gold500")) {
					((TextView) activity.findViewById(R.id.resultview)).setText(activity.itemName + price);
					((TextView) activity.findViewById(R.id.t_item_read)).setText(activity.itemRead);
				}
				else if(sku.equals("gold2000")) {
					((TextView) activity.findViewById(R.id.resultview)).setText(activity.itemName + price);
					((TextView) activity.findViewById(R.id.t_item_read)).setText(activity.itemRead);
				}
				else if(sku.equals("gold4000")) {
					((TextView) activity.findViewById(R.id.resultview)).setText(activity.itemName + price);
					((TextView) activity.findViewById(R.id.t_item_read)).setText(activity.itemRead);
				}
				else if(sku.equals("gold10000")) {
					((TextView) activity.findViewById(R.id.resultview)).setText(activity.itemName + price);
					((TextView) activity.findViewById(R.id.t_item_read)).setText(activity.itemRead);
				}
			}
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Cleared when the service disconnects so the old binder is no longer reachable through
		// the activity.
		activity.billingService = null;
	}
}
