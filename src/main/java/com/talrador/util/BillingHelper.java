/*
 * startSetup must come first: it binds the service and answers the listener once, either from
 * onServiceConnected or at once when binding fails. dispose unbinds only after a successful bind
 * and drops the service reference.
 */
package com.talrador.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.talrador.billing.IabResult;
import com.talrador.billing.OnIabSetupFinishedListener;

/**
 * Binds the Play billing service and reports whether in-app purchases (billing API 3) are
 * supported. The key is the app's public billing key from the server.
 */
public class BillingHelper {
	Context context;
	String publicKey;
	boolean debugLog;
	boolean bound;
	IInAppBillingService service;
	ServiceConnection connection;

	public BillingHelper(Context ctx, String key) {
		// The application context is used for both bindService and unbindService, so both calls go
		// to the same context.
		context = ctx.getApplicationContext();
		publicKey = key;
	}

	public void enableDebugLogging(boolean enable) {
		debugLog = enable;
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		connection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder binder) {
				service = IInAppBillingService.Stub.asInterface(binder);
				// Starts at 3, the same code used when binding fails, so a null binder or a
				// RemoteException reports billing as unavailable.
				int response = 3;
				try {
					if (service != null) {
						response = service.isBillingSupported(3, context.getPackageName(), "inapp");
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				finishSetup(listener, response);
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				service = null;
			}
		};

		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		serviceIntent.setPackage("com.android.vending");
		// bindService returns false when no matching service can be bound; then onServiceConnected
		// never fires, so the listener is answered right here.
		bound = context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
		if (!bound) {
			finishSetup(listener, 3);
		}
	}

	void finishSetup(OnIabSetupFinishedListener listener, int response) {
		// Only response 0 counts as success; for example, 3 gives "Billing unavailable, response
		// 3".
		String message = response == 0 ? "Billing setup ok" : "Billing unavailable, response " + response;
		if (debugLog) {
			Log.d("BillingHelper", message);
		}
		listener.onIabSetupFinished(new IabResult(response, message));
	}

	public void dispose() {
		// unbindService is only called after a successful bind; bound is then cleared, so a second
		// dispose unbinds nothing.
		if (bound) {
			context.unbindService(connection);
		}
		bound = false;
		service = null;
	}
}
