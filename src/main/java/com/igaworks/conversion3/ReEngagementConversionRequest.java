/*
 * Builds and sends a re-engagement conversion once request parameters are available. onResult
 * merges the conversion's JSON body with the ad id and limit-tracking flag, encodes the result
 * with the preferences' encrypt key, and starts a daemon ConversionRequestThread to the parent's
 * serverUrl. The reply goes to a ReEngagementConversionCallback. Any exception before the thread
 * starts sends the conversion to the parent's retryConversion.
 */
package com.igaworks.conversion3;

import android.content.Context;

import com.igaworks.core.ConversionPreferences;
import com.igaworks.core.ConversionRequest;
import com.igaworks.core.IgaLogger;
import com.igaworks.core.ParamEncoder;
import com.igaworks.core.RequestParams;
import com.igaworks.model.ConversionData;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

class ReEngagementConversionRequest implements ConversionRequest
{
	final ConversionTracker parent;
	private final Context context;
	private final ConversionData conversion;
	private final ConversionPreferences preferences;
	
	ReEngagementConversionRequest(ConversionTracker parent2, Context context2, ConversionData conversion2, ConversionPreferences preferences2)
	{
		this.parent = parent2;
		this.context = context2;
		this.conversion = conversion2;
		this.preferences = preferences2;
	}
	
	@Override
	public void onResult(RequestParams requestParams)
	{
		try
		{
			String serverUrl = parent.serverUrl;
			IgaLogger.log(this.context, "IGAW_QA", "ReEngagementConversion", 3, false);
			JSONObject conversionObj = new JSONObject(this.conversion.getJsonBody());

			// A null requestParams is allowed. It falls back to an empty ad id and limit tracking
			// turned off.
			JSONObject requestParamObj = preferences.buildRequestParams(this.context, conversionObj, requestParams == null ? "" : requestParams.getAdId(), requestParams == null ? false : requestParams.isLimitAdTracking());
			String encodedParam = ParamEncoder.encode(requestParamObj, preferences.getEncryptKey());

			// Header k carries the request id as a decimal string, and header j carries the
			// encoded payload.
			HashMap headerMap = new HashMap();
			headerMap.put("k", new StringBuilder(String.valueOf(preferences.getRequestId())).toString());
			headerMap.put("j", encodedParam);

			// The thread is made a daemon before start, because Thread rejects setDaemon once
			// started. As a daemon it does not keep the JVM from exiting.
			WeakReference thread = new WeakReference(new ConversionRequestThread(this.context, 1, serverUrl, headerMap, new ReEngagementConversionCallback(this, this.context, this.conversion), false, false));
			((Thread)thread.get()).setDaemon(true);
			((Thread)thread.get()).start();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			IgaLogger.log(this.context, "IGAW_QA", new StringBuilder("ReEngagementConversion Exception:").append(e.getMessage()).toString(), 0);
			this.parent.retryConversion(this.context, this.conversion);
		}
	}
}
