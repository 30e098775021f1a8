package com.igaworks.adpopcorn.pluslock.util;

import android.content.Context;

import com.igaworks.adpopcorn.pluslock.model.PlusLockResult;
import com.igaworks.adpopcorn.pluslock.network.ResponseCallback;

import org.json.JSONObject;

/**
 * The server's reply to switching PlusLock on: {"Result":true,"Auth":key,"ValidDateTimeTicks":t,...}.
 * On success the state is saved (switched on for this app, the auth key of the customer-service form,
 * the reply as campaign data); the manager's listener hears the outcome either way.
 */
class ActivationCallback implements ResponseCallback {
	final PlusLockManager manager;
	private final Context context;
	private final boolean activate;

	ActivationCallback(PlusLockManager manager, Context context, boolean activate) {
		this.manager = manager;
		this.context = context;
		this.activate = activate;
	}

	@Override
	public void onResponse(int requestCode, String jsonStr, long extra) {
		PlusLockResult result = new PlusLockResult();
		try {
			JSONObject json = new JSONObject(jsonStr);
			if (json.getBoolean("Result")) {
				manager.saveBooleanData(context, "activate_lockcreen", activate);
				manager.saveStringData(context, "activate_package_name", activate ? context.getPackageName() : "");
				manager.saveStringData(context, "pluslock_common_auth", json.optString("Auth"));
				manager.saveCampaignData(context, "pluslock_all_info_model", jsonStr);
				result.setSuccess(true);
			}
		} catch (Exception e) {
			// an empty or broken reply is a failure
		}
		if (manager.callback != null)
			manager.callback.onResult(result);
	}
}
