/*
 * Sends a third-party conversion once request parameters are available. onResult combines the
 * conversion's JSON body with the ad id and limit-tracking flag, encodes the result with the
 * preferences' encrypt key, and starts a daemon ConversionRequestThread to the parent's
 * thirdPartyUrl. The reply goes to a ThirdPartyConversionCallback that shares this request's
 * preferences. Failures before the thread starts go to storeFailedConversion rather than a retry.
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

class ThirdPartyConversionRequest implements ConversionRequest
{
	final ConversionTracker parent;
	private final Context context;
	private final ConversionData conversion;
	private final ConversionPreferences preferences;
	
	ThirdPartyConversionRequest(ConversionTracker parent, Context context, ConversionData conversion, ConversionPreferences preferences)
	{
		this.parent = parent;
		this.context = context;
		this.conversion = conversion;
		this.preferences = preferences;
	}
	
	@Override
	public void onResult(RequestParams requestParams)
	{
		try
		{
			String thirdPartyUrl = parent.thirdPartyUrl;
			IgaLogger.log(this.context, "IGAW_QA", "ThirdPartyConversion", 3, false);
			JSONObject conversionObj = new JSONObject(this.conversion.getJsonBody());

			// Without requestParams, the ad id is empty and limit tracking is reported as off.
			JSONObject requestParamObj = preferences.buildRequestParams(this.context, conversionObj, requestParams == null ? "" : requestParams.getAdId() , requestParams == null ? false : requestParams.isLimitAdTracking());
			String enrcpytParam = ParamEncoder.encode(requestParamObj, preferences.getEncryptKey());

			// Uses the same header layout as the re-engagement request: k is the request id in
			// decimal, and j is the encoded payload.
			HashMap headerMap = new HashMap();
			headerMap.put("k", new StringBuilder(String.valueOf(preferences.getRequestId())).toString());
			headerMap.put("j", enrcpytParam);

			// setDaemon is called before start, because Thread throws IllegalThreadStateException
			// on an already started thread.
			WeakReference thread = new WeakReference(new ConversionRequestThread(this.context, 1, thirdPartyUrl, headerMap, new ThirdPartyConversionCallback(this, this.context, this.preferences, this.conversion), false, false));
			((Thread)thread.get()).setDaemon(true);
			((Thread)thread.get()).start();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			IgaLogger.log(this.context, "IGAW_QA", new StringBuilder("ThirdPartyConversion Exception:").append(e.getMessage()).toString(), 0);
			this.parent.storeFailedConversion(this.context, this.conversion);
		}
	}
}
