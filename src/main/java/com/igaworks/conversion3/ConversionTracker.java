package com.igaworks.conversion3;

import android.content.Context;
import android.util.Pair;

import com.igaworks.conversion.DeeplinkConversionDao;
import com.igaworks.conversion.TimestampFormat;
import com.igaworks.core.ConversionPreferences;
import com.igaworks.core.DeeplinkHelper;
import com.igaworks.core.IgaLogger;
import com.igaworks.model.ConversionData;
import com.igaworks.storage.db.DbResult;
import com.igaworks.tracking.db.TrackingDatabase;
import com.igaworks.tracking.db.TrackingRow;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Talks to the ad analytics server: sends conversions (third-party, re-engagement, deeplink),
 * tracking rows and demographics, and stores what could not be sent for a retry.
 */
public class ConversionTracker {

	static final String CONVERSION_URL = "http://api.rewardads.example/ap/v3/cmm/conversion/ConversionService.svc/";
	static final String TRACKING_URL = "http://api.rewardads.example/ap/v3/cmm/tracking/TrackingService.svc/";

	String serverUrl = CONVERSION_URL + "ReEngagementConversion";
	String thirdPartyUrl = CONVERSION_URL + "ThirdPartyConversion";
	String deeplinkUrl = CONVERSION_URL + "DeeplinkConversion";

	/**
	 * True for an answer whose Result is true.
	 */
	static boolean isResultTrue(String responseString) {
		try {
			return responseString != null && new JSONObject(responseString).getBoolean("Result");
		} catch (Exception e) {
			return false;
		}
	}

	public void sendThirdPartyConversion(String key, Context context, ConversionData conversion) {
		DeeplinkHelper.getInstance(context).handle(context, new ThirdPartyConversionRequest(this, context, conversion, ConversionPreferences.getInstance(context)));
	}

	public void sendReEngagementConversion(String key, Context context, ConversionData conversion) {
		DeeplinkHelper.getInstance(context).handle(context, new ReEngagementConversionRequest(this, context, conversion, ConversionPreferences.getInstance(context)));
	}

	public void trackReEngagement(ConversionPreferences preferences, Context context, ConversionData conversion) {
		sendReEngagementConversion(preferences.getAppKey(), context, conversion);
	}

	public void trackConversions(ConversionPreferences preferences, Context context, ArrayList conversions) {
		resendDeeplinkConversions(preferences.getAppKey(), context, conversions);
	}

	public void resendDeeplinkConversions(String key, Context context, ArrayList conversions) {
		new Thread(new DeeplinkConversionTask(this, context, conversions), "Sdk.DeeplinkConversion").start();
	}

	/**
	 * Deeplink conversions kept in preferences go into the ConversionRestore queue.
	 */
	public void sendConversions(String key, Context context, ArrayList conversions) {
		if (conversions.size() > 0) {
			new CacheConversionTracker().cacheConversions(context, conversions);
		}
	}

	/**
	 * A re-engagement conversion that failed is stored for a retry, or dropped after five.
	 */
	public void retryConversion(Context context, ConversionData conversion) {
		DeeplinkConversionDao dao = DeeplinkConversionDao.getInstance(context);
		if (conversion.getRetryCount() > 5) {
			dao.deleteReEngagement(conversion.getId());
		} else {
			dao.insertReEngagement(conversion.getId(), conversion.getTimestamp(), conversion.getJsonBody());
		}
	}

	public void storeFailedConversion(Context context, ConversionData conversion) {
		DbResult.forResult(null).continueWith(new ConversionSaveTask(this, context, conversion));
	}

	public void storeDeeplinks(Context context, ArrayList conversions) {
		DbResult.forResult(null).continueWith(new EventListSaveTask(this, context, conversions));
	}

	/**
	 * Whether the install time the server gives (yyyy-MM-dd HH:mm:ss) falls on the day this app
	 * was installed, by the server's clock when serverTime is known (not -1).
	 */
	public boolean checkInstallDate(Context context, long serverTime, String installDatetime) {
		try {
			long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
			if (serverTime != -1L) {
				installed += serverTime - System.currentTimeMillis();
			}
			synchronized (TimestampFormat.timestampFormat) {
				return TimestampFormat.timestampFormat.format(new Date(installed)).substring(0, 10).equals(installDatetime.substring(0, 10));
			}
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Posts the demographics stored for sending; they are cleared once the server has them.
	 */
	public void sendDemographics(String key, Context context) {
		try {
			JSONObject demographics = new JSONObject();
			List<Pair<String, String>> pending = ConversionPreferences.getInstance(context).getPendingDemographics();
			for (Pair<String, String> pair : pending) {
				demographics.put(pair.first, pair.second);
			}
			HashMap params = new HashMap();
			params.put("k", key);
			params.put("demographics", demographics.toString());
			if (isResultTrue(ConversionRequestThread.request(1, TRACKING_URL + "Demographic", params, false, false))) {
				context.getSharedPreferences("demoForTracking", Context.MODE_PRIVATE).edit().clear().commit();
			}
		} catch (Exception e) {
			IgaLogger.log(context, "IGAW_QA", "sendDemographics Error: " + e.getMessage(), 0);
		}
	}

	/**
	 * Posts the taken tracking and impression rows (their JSON); they are removed when the server
	 * has them and put back for the next upload when not.
	 */
	public void sendTrackings(Context context, ArrayList trackings, ArrayList impressions) {
		if (trackings.isEmpty() && impressions.isEmpty()) {
			return;
		}
		TrackingDatabase database = TrackingDatabase.getInstance(context);
		HashMap params = new HashMap();
		params.put("k", ConversionPreferences.getInstance(context).getAppKey());
		params.put("activities", toJson(trackings));
		params.put("impressions", toJson(impressions));
		if (isResultTrue(ConversionRequestThread.request(1, TRACKING_URL + "Tracking", params, false, false))) {
			database.removeUploaded(context, trackings, "tbl_AppTracking");
			database.removeUploaded(context, impressions, "tbl_ImpressionTracking");
		} else {
			IgaLogger.log(context, "IGAW_QA", "Tracking upload failed: kept for the retry", 2);
			database.restoreTrackings(context, trackings, "tbl_AppTracking");
			database.restoreTrackings(context, impressions, "tbl_ImpressionTracking");
		}
	}

	private static String toJson(ArrayList rows) {
		StringBuilder array = new StringBuilder("[");
		for (int i = 0; i < rows.size(); i++) {
			array.append(i == 0 ? "" : ",").append(((TrackingRow) rows.get(i)).getJson());
		}
		return array.append(']').toString();
	}
}
