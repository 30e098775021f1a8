/*
 * Handles the server reply to a third-party conversion. An optional BaseTime in the reply updates
 * the stored clock offset. When Result is true and Data is non-null, the referral, user, shard,
 * channel and install-date fields are written to ConversionPreferences. A null reply, a false
 * Result or an exception reading a required field hands the conversion to the tracker's
 * storeFailedConversion.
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

class ThirdPartyConversionCallback implements ResponseCallback
{
	final ThirdPartyConversionRequest parent;
	private final Context context;
	private final ConversionPreferences preferences;
	private final ConversionData conversion;
	
	ThirdPartyConversionCallback(ThirdPartyConversionRequest parent2, Context context2, ConversionPreferences preferences2, ConversionData conversion2)
	{
		this.parent = parent2;
		this.context = context2;
		this.preferences = preferences2;
		this.conversion = conversion2;
	}
	
	@Override
	public void onResponse(String responseString)
	{
		// Remains -1 without BaseTime. Otherwise it holds the raw server time, which
		// checkInstallDate later receives.
		long timeDiff = -1L;
		try
		{
			if (responseString == null)
			{
				throw new Exception("ThirdPartyConversion null Error");
			}
			IgaLogger.log(this.context, "IGAW_QA", new StringBuilder("ThirdPartyConversion > responseString : ").append(responseString).toString(), 3, false);

			// This local shadows the preferences field. Most setters use the singleton, while
			// setInstallDateMatched uses the field passed in by the request.
			ConversionPreferences preferences = ConversionPreferences.getInstance(this.context);
			JSONObject jsonResponse = new JSONObject(responseString);
			try
			{
				if (jsonResponse.has("BaseTime"))
				{
					long baseTime = timeDiff = jsonResponse.getLong("BaseTime");
					long timeDiffLong = baseTime - System.currentTimeMillis();
					ServerPrefsProvider.saveTimeOffset(this.context, timeDiffLong);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			if ((jsonResponse.getBoolean("Result")) && (!jsonResponse.isNull("Data")))
			{
				String dataStr = jsonResponse.getString("Data");
				JSONObject dataJson = new JSONObject(dataStr);

				// referralKey and user_no are required, and a missing one throws to the outer
				// catch. If user_no is the one missing, the referral keys already written stay
				// saved while the conversion is still stored as failed.
				long referralKey = dataJson.getLong("referralKey");
				// -1 marks channel_type as absent or null. It is written only after user_no is
				// read, so it is lost when user_no is missing.
				int channel_type = -1;
				if ((dataJson.has("channel_type")) && (!dataJson.isNull("channel_type")))
				{
					channel_type = dataJson.getInt("channel_type");
				}
				IgaLogger.log(this.context, "IGAW_QA", new StringBuilder("ADBrixTracer, ThirdPartyConversion > referralKey : ").append(referralKey).toString(), 3, false);
				// A referralKey of -1 from the server leaves the stored key unchanged.
				if (referralKey != -1)
				{
					preferences.setReferralKey(referralKey);
				}
				// Unlike the other optional fields, this one is only checked with has. An explicit
				// JSON null is therefore read by getString as the string "null".
				if (dataJson.has("subreferralKey"))
				{
					String subreferralKey = dataJson.getString("subreferralKey");
					IgaLogger.log(this.context, "IGAW_QA", new StringBuilder("ADBrixTracer, ThirdPartyConversion > subreferralKey : ").append(subreferralKey).toString(), 3, false);
					preferences.setSubReferralKey(subreferralKey);
				}
				long user_no = dataJson.getLong("user_no");
				IgaLogger.log(this.context, "IGAW_QA", new StringBuilder("ADBrixTracer, ThirdPartyConversion > adbrix_user_no : ").append(user_no).toString(), 3, false);
				preferences.setAdbrixUserNo(user_no, System.currentTimeMillis());
				int shard_no;
				if ((dataJson.has("shard_no")) && (!dataJson.isNull("shard_no")))
				{
					shard_no = dataJson.getInt("shard_no");
					IgaLogger.log(this.context, "IGAW_QA", new StringBuilder("ADBrixTracer, ThirdPartyConversion > shard_no : ").append(shard_no).toString(), 3, false);
					preferences.setShardNo(shard_no);
				}
				if (channel_type != -1)
				{
					preferences.setChannelType(channel_type);
				}
				if ((dataJson.has("install_datetime")) && (!dataJson.isNull("install_datetime")))
				{
					String install_date = dataJson.getString("install_datetime");
					IgaLogger.log(this.context, "IGAW_QA", new StringBuilder("ADBrixTracer, ThirdPartyConversion > install_datetime : ").append(install_date).toString(), 3, false);
					// The match check receives the raw BaseTime, or -1, together with the server's
					// install datetime. The result and the datetime are saved separately.
					boolean isInstallDateMatched = parent.parent.checkInstallDate(this.context, timeDiff, install_date);
					this.preferences.setInstallDateMatched(isInstallDateMatched);
					preferences.setInstallDatetime(install_date);
				}
			}
			else
			{
				parent.parent.storeFailedConversion(this.context, this.conversion);
				IgaLogger.log(this.context, "IGAW_QA", "ThirdPartyConversion error : result false", 3, false);
			}
		}
		catch (Exception e2)
		{
			e2.printStackTrace();
			Log.e("IGAW_QA", new StringBuilder("ThirdPartyConversion Callback error: ").append(e2.getMessage()).toString());				
			parent.parent.storeFailedConversion(this.context, this.conversion);
		}
	}
}
