/*
 * Runs on the thread DeeplinkHelper starts once the advertising id is read. It turns the records
 * into JSON, wraps them with the app and device data, encrypts the result and posts it on a
 * second, daemon thread. The response callback runs on that thread and uses the same list, so the
 * records removed or stored are the ones that were sent.
 */
package com.igaworks.conversion3;

import android.content.Context;

import com.igaworks.conversion.DeeplinkConversionDao;
import com.igaworks.core.ConversionPreferences;
import com.igaworks.core.ConversionRequest;
import com.igaworks.core.IgaLogger;
import com.igaworks.core.ParamEncoder;
import com.igaworks.core.RequestParams;
import com.igaworks.model.ConversionRecord;
import com.igaworks.net.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends the deeplink conversions once the advertising id is known. When the server takes them,
 * the stored ones leave the ConversionRestore queue; otherwise they are stored for a retry.
 */
class DeeplinkCallback implements ConversionRequest {

	final DeeplinkConversionTask task;
	private final ArrayList list;
	private final Context context;

	DeeplinkCallback(DeeplinkConversionTask task, ArrayList list, Context context) {
		this.task = task;
		this.list = list;
		this.context = context;
	}

	@Override
	public void onResult(RequestParams requestParams) {
		try {
			JSONArray conversions = new JSONArray();
			for (int i = 0; i < list.size(); i++) {
				ConversionRecord record = (ConversionRecord) list.get(i);
				// Each record becomes {conversion_key, commerce_click_id, link_param}; an item
				// that is not a ConversionRecord throws, and the list is stored instead.
				conversions.put(new JSONObject().put("conversion_key", record.getTimestamp())
						.put("commerce_click_id", record.getCommerceClickId()).put("link_param", record.getPayload()));
			}
			ConversionPreferences preferences = ConversionPreferences.getInstance(context);
			// A null requestParams, from a device without an advertising id, sends an empty adid
			// and limit-ad-tracking false.
			JSONObject params = preferences.buildRequestParams(context, new JSONObject().put("deeplinks", conversions), requestParams == null ? "" : requestParams.getAdId(), requestParams == null ? false : requestParams.isLimitAdTracking());
			HashMap headerMap = new HashMap();
			headerMap.put("k", preferences.getRequestId());
			// j carries all the parameters, encrypted with the hash key, beside k in clear.
			headerMap.put("j", ParamEncoder.encode(params, preferences.getEncryptKey()));
			Thread thread = new ConversionRequestThread(context, 1, task.parent.deeplinkUrl, headerMap, new ResponseCallback() {
				@Override
				public void onResponse(String responseString) {
					// A null answer, from a failure or a non-200 status, also leads to storage.
					if (ConversionTracker.isResultTrue(responseString)) {
						DeeplinkConversionDao.getInstance(context).removeRecords(context, list);
					} else {
						task.parent.storeDeeplinks(context, list);
					}
				}
			}, false, false);
			thread.setDaemon(true);
			thread.start();
		} catch (Exception e) {
			IgaLogger.log(context, "IGAW_QA", "DeeplinkConversion Exception:" + e.getMessage(), 0);
			// Nothing was sent on this path, so the whole list is stored for a retry.
			task.parent.storeDeeplinks(context, list);
		}
	}
}
