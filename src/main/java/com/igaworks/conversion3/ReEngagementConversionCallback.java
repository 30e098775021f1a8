/*
 * Handles the server reply to a re-engagement conversion. An optional BaseTime in the reply
 * updates the stored clock offset. When Result is true and Data is non-null, the nested
 * conversion_result fields go into ConversionPreferences. A null reply, a false Result or any
 * parse error sends the conversion to the tracker's retryConversion.
 */
package com.igaworks.conversion3;

import android.content.Context;
import android.util.Log;

import com.igaworks.core.ConversionPreferences;
import com.igaworks.core.IgaLogger;
import com.igaworks.conversion.ServerPrefsProvider;
import com.igaworks.net.ResponseCallback;
import com.igaworks.model.ConversionData;

import org.json.JSONObject;

class ReEngagementConversionCallback implements ResponseCallback
{
	final ReEngagementConversionRequest parent;
	private final Context context;
	private final ConversionData conversion;
	
	ReEngagementConversionCallback(ReEngagementConversionRequest parent2, Context context2, ConversionData conversion2)
	{
		this.parent = parent2;
		this.context = context2;
		this.conversion = conversion2;
	}
	
	@Override
	public void onResponse(String responseString)
	{
		// Stays -1 unless BaseTime is present. When it is present, it holds the raw server time,
		// not the offset, and is passed to setReEngagementState.
		long timeDiff = -1L;
		try
		{
			if (responseString == null)
			{
				throw new Exception("ReEngagementConversion null Error");
			}
			IgaLogger.log(this.context, "IGAW_QA", new StringBuilder("ReEngagementConversion > responseString : ").append(responseString).toString(), 3, false);

			ConversionPreferences preferences = ConversionPreferences.getInstance(this.context);
			JSONObject jsonResponse = new JSONObject(responseString);
			// This inner try means a malformed BaseTime only loses the offset and does not trigger
			// a retry.
			try
			{
				if (jsonResponse.has("BaseTime"))
				{
					long baseTime = timeDiff = jsonResponse.getLong("BaseTime");
					// The offset is server time minus local time. For example, BaseTime 1000500
					// with a local time of 1000000 gives +500 ms.
					long timeDiffLong = baseTime - System.currentTimeMillis();
					ServerPrefsProvider.saveTimeOffset(this.context, timeDiffLong);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// getBoolean throws if Result is missing, which lands in the outer catch and retries
			// the conversion.
			if ((jsonResponse.getBoolean("Result")) && (!jsonResponse.isNull("Data")))
			{
				String dataStr = jsonResponse.getString("Data");
				JSONObject dataJson = new JSONObject(dataStr);
				// A true Result whose Data lacks conversion_result, or has it as null, stores
				// nothing and does not retry.
				if ((dataJson.has("conversion_result")) && (!dataJson.isNull("conversion_result")))
				{
					JSONObject resultJson = dataJson.getJSONObject("conversion_result");
					// The key is read as an int and widened to long for setConversionKey. The same
					// int also feeds both setReEngagementState overloads and markConversionDone.
					int conversionKey = resultJson.getInt("conversion_key");
					preferences.setConversionKey((long) conversionKey);
					preferences.setReEngagementData(resultJson.getString("reengagement_data"));
					preferences.setReEngagementDatetime(resultJson.getString("reengagement_datetime"));
					preferences.setReEngagementState(conversionKey);
					preferences.setReEngagementState(conversionKey, timeDiff);
					preferences.markConversionDone(conversionKey);
				}
			}
			else
			{
				parent.parent.retryConversion(this.context, this.conversion);
				IgaLogger.log(this.context, "IGAW_QA", "ReEngagementConversion error : result false", 3, false);
			}
		}
		catch (Exception e2)
		{
			e2.printStackTrace();
			Log.e("IGAW_QA", new StringBuilder("ReEngagementConversion Callback error: ").append(e2.getMessage()).toString());				
			parent.parent.retryConversion(this.context, this.conversion);
		}
	}
}
