/*
 * Reads the deeplink URI from the activity's launch intent, sets the intent data to the part
 * before '?' after passing it through replaceUriParams, and turns the query string into conversion
 * and re-engagement tracking. The query is parsed again as an http URL so that parseUrlParams and
 * Uri.getQueryParameter can read ck, cid, sn, sub_referral and the boolean flags. Repeats are
 * filtered three ways: by a key cache that ClearConversionCacheTask empties after 2500 ms, by the
 * processedConversions set keyed "ck;cid", and by the persisted counted-key list. Every exception
 * is caught and logged, and the method always returns null.
 */
package com.igaworks.conversion2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.igaworks.core.ConversionPreferences;
import com.igaworks.core.IgaLogger;
import com.igaworks.model.ConversionData;
import com.igaworks.model.ConversionRecord;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

class DeeplinkHandler implements TaskCallback {

    /**
     * Despite its name, this holds the ConversionManager used for initialisation, URI rewriting
     * and tracker lookup.
     */
    final ConversionManager fromDeeplinkApi;
    private final Activity activity;
    /**
     * Changes only the wording of log messages, telling calls from the deeplink API apart from
     * session-start calls.
     */
    private final boolean fromDeeplinkApi2;

    DeeplinkHandler(ConversionManager manager, Activity activity, boolean isDeeplinkApi) {
        this.fromDeeplinkApi = manager;
        this.activity = activity;
        this.fromDeeplinkApi2 = isDeeplinkApi;
    }

    public Void handleDeeplink(DbResult input) {
        try {
            Intent intent = activity.getIntent();
            if (intent != null) {
                // The context has to be set before initialize and before the preferences are
                // fetched, because both of those and every later log call read
                // ConversionManager.getContext().
                ConversionManager.setContext(activity.getApplicationContext());
                fromDeeplinkApi.initialize(ConversionManager.getContext());

                ConversionManager.preferences = ConversionPreferences.getInstance(ConversionManager.getContext());

                Uri data = intent.getData();

                // A URI without '?' carries no conversion data, so only the "null" message is
                // logged.
                if (data != null && data.toString().contains("?")) {
                    URL url = null;
                    Map params = null;
                    Uri iUri = null;

                    String uriStr = data.toString();
                    // createUri is the text before the first '?'. For example, a?ck=12&cid=ab
                    // gives createUri "a" and the query string "?ck=12&cid=ab".
                    String createUri = uriStr.substring(0, uriStr.indexOf('?'));

                    IgaLogger.log(ConversionManager.getContext(), "SDK_QA", "uriStr from intent data: " + uriStr, 3, true);

                    try {
                        // Only the query string matters; the host is a placeholder for parsing
                        String qs = uriStr.substring(uriStr.indexOf('?'), uriStr.length());
                        iUri = Uri.parse("http://sdk.example" + qs);
                    } catch (Exception e) {
                    }

                    if (this.fromDeeplinkApi2)
                        IgaLogger.log(ConversionManager.getContext(), "SDK_QA", "Deeplink API >> iUri is null >>" + (iUri == null), 2, false);
                    else
                        IgaLogger.log(ConversionManager.getContext(), "SDK_QA", "OnStartSession: deeplink >> iUri is null >>" + (iUri == null), 2, false);

                    // If iUri is null, iUri.toString() throws inside this try, so the intent data
                    // stays unchanged and the conversion block below is skipped by its own null
                    // check.
                    try {
                        url = new URL(iUri.toString());
                        params = fromDeeplinkApi.parseUrlParams(url);

                        if (createUri != null && createUri.length() > 0) {
                            createUri = fromDeeplinkApi.replaceUriParams(createUri, params);

                            Uri iGuri = Uri.parse(createUri);

                            // The intent's data is replaced, so code that reads getIntent() later
                            // sees the rewritten URI instead of the one that carried the tracking
                            // query.
                            activity.getIntent().setData(iGuri);

                            if (ConversionManager.debugMode) {
                                Log.i("SDK_QA", "New URI: " + createUri);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (iUri != null) {
                        // -1 marks a missing or non-numeric ck. The block below needs a value of 0
                        // or more, so such a URI triggers no tracking.
                        int conversionKey = -1;
                        try {
                            conversionKey = Integer.parseInt(iUri.getQueryParameter("ck"));
                        } catch (Exception e) {
                        }

                        String cid = null;
                        try {
                            cid = iUri.getQueryParameter("cid");
                        } catch (Exception e) {
                        }

                        // Boolean.parseBoolean returns false for a missing parameter or any text
                        // other than "true" in any letter case. These three flags therefore end up
                        // false rather than null when the parameter is absent.
                        Boolean cvrFlag = null;
                        try {
                            cvrFlag = Boolean.parseBoolean(iUri.getQueryParameter("igaw_deeplink_cvr"));
                        } catch (Exception e) {
                        }

                        Boolean isFacebookCpi = null;
                        try {
                            isFacebookCpi = Boolean.parseBoolean(iUri.getQueryParameter("isFacebookCpi"));
                        } catch (Exception e) {
                        }

                        Boolean engagementFlag = null;
                        try {
                            engagementFlag = Boolean.parseBoolean(iUri.getQueryParameter("igaw_eng"));
                        } catch (Exception e) {
                        }

                        int session_no = -1;
                        try {
                            session_no = Integer.parseInt(iUri.getQueryParameter("sn"));
                        } catch (Exception e) {
                        }

                        // getQueryParameter returns null when sub_referral is absent, so this can
                        // become null. JSONObject.put then leaves sub_conversion_key out of the
                        // re-engagement payload.
                        String sub_referral = "";
                        try {
                            sub_referral = iUri.getQueryParameter("sub_referral");
                        } catch (Exception e) {
                        }

                        if (conversionKey >= 0) {
                            try {
                                // Disable PAS..
                                ArrayList<String> disabledPasConversionKeys = (ArrayList<String>) ConversionManager.preferences.getDisabledPasConversionKeys();
                                if (disabledPasConversionKeys != null && disabledPasConversionKeys.contains(conversionKey + "")) {
                                    for (String disabledKeys : disabledPasConversionKeys) {
                                        if (disabledKeys.startsWith(conversionKey + ";")) {
                                            try {
                                                int activityNo = Integer.parseInt(disabledKeys.substring(disabledKeys.indexOf(";") + 1));
                                                ConversionManager.preferences.clearDisabledPasActivity(activityNo);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }

                                // A key already seen within the 2500 ms window ends processing
                                // here, so a repeated launch of the same deeplink is not tracked
                                // twice.
                                if (ConversionManager.tempProcessedConversionKeys.contains(conversionKey)) {
                                    Log.d("SDK_QA", "Deeplink conversionKey " + conversionKey + " exists in cache >> Skip");
                                    return null;
                                } else {
                                    ConversionManager.tempProcessedConversionKeys.add(conversionKey);
                                    // Schedules the clear of the whole key cache, which keeps the
                                    // duplicate window short instead of blocking the key for the
                                    // process lifetime.
                                    DbResult.delay(2500L).continueWith(new ClearConversionCacheTask(this));

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                Log.d("SDK_QA", String.format("Deeplink conversion >> ck = %s; cid = %s; igaw_deeplink_cvr = %s ; session_no = %s, sub_conversion_key = %s, isFacebookCpi = %s, igaw_eng = %s ", String.valueOf(conversionKey), cid, cvrFlag, session_no, sub_referral, String.valueOf(isFacebookCpi), String.valueOf(engagementFlag)));
                            } catch (Exception e) {
                            }

                            IgaLogger.log(ConversionManager.getContext(), "SDK_QA", "deeplink conversion >> query string extra : " + iUri.getQuery(), 2, true);

                            // For third-party installs the key is recorded as counted before
                            // tracking. A second arrival of a key already in the persisted list
                            // stops here.
                            if (isFacebookCpi != null && isFacebookCpi) {
                                if (ConversionManager.preferences.getCountedConversionKeys().contains(conversionKey)) {
                                    Log.i("SDK_QA", "Deeplinking: Thirdparty conversion key: " + conversionKey + " counted by Sdk already.");
                                    return null;
                                }
                                ConversionManager.preferences.addCountedConversionKey(conversionKey);
                            }

                            ArrayList<ConversionRecord> conversionData = null;
                            // The "ck;cid" pair (for example "12;ab") is marked as processed even
                            // when cid is empty and no record is built. Later calls with the same
                            // pair build no record.
                            if (!ConversionManager.processedConversions.contains(conversionKey + ";" + cid)) {
                                conversionData = null;

                                // A record needs both a non-empty cid and a valid key. Otherwise
                                // conversionData stays null and the tracker call below is skipped.
                                if (cid != null && cid.length() > 0 && conversionKey > -1) {
                                    if (true) {
                                        conversionData = new ArrayList();
                                    }

                                    ConversionRecord data2 = new ConversionRecord(-1, conversionKey, cid, iUri.getQuery(), 0, 0);
                                    conversionData.add(data2);
                                }
                                ConversionManager.processedConversions.add(conversionKey + ";" + cid);
                            }

                            if (conversionData != null && conversionData.size() > 0) {
                                IgaLogger.log(ConversionManager.getContext(), "SDK_QA", "deeplink Conversion - count : " + conversionData.size(), 3, true);
                                // The tracker is stored back into ConversionManager.tracker before
                                // use, so other code that reads that field gets the same instance.
                                ConversionManager.tracker = fromDeeplinkApi.getTracker(ConversionManager.getContext());
                                ConversionManager.tracker.trackConversions(ConversionManager.preferences, ConversionManager.getContext(), conversionData);
                            }

                            try {
                                // Any of the three flags triggers re-engagement, but only for keys
                                // above 0, so a ck of 0 can pass the earlier check yet never reach
                                // this point. Because a missing isFacebookCpi parses to false, the
                                // second clause is true for every positive ck that is not marked
                                // as a third-party install.
                                if ((conversionKey > 0 && cvrFlag != null && cvrFlag) ||
                                        (conversionKey > 0 && isFacebookCpi != null && !isFacebookCpi) ||
                                        (conversionKey > 0 && engagementFlag != null && engagementFlag)) {
                                    ConversionManager.preferences.addCountedConversionKey(conversionKey);
                                    // The re-engagement payload is sent only when the stored
                                    // session time is above -1. Otherwise only the counted key is
                                    // added.
                                    if (ConversionManager.preferences.getSessionTime() > -1L) {
                                        JSONObject jobj = new JSONObject();
                                        jobj.put("session_no", session_no);
                                        jobj.put("conversion_key", conversionKey);
                                        // The payload carries the original URI string with its
                                        // query, not the rewritten intent data.
                                        jobj.put("deeplink_uri", uriStr);
                                        jobj.put("sub_conversion_key", sub_referral);

                                        ConversionData reEngagementData = new ConversionData(-1, conversionKey, jobj.toString(), 0, 0);
                                        fromDeeplinkApi.getTracker(ConversionManager.getContext())
                                                .trackReEngagement(ConversionManager.preferences, ConversionManager.getContext(), reEngagementData);
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("SDK_QA", "ReEngagementConversion Error: " + e.getMessage());
                            }
                        }
                    }
                } else {
                    if (this.fromDeeplinkApi2)
                        IgaLogger.log(ConversionManager.getContext(), "SDK_QA", "Deeplink API: bundle and data are null", 2, false);
                    else
                        IgaLogger.log(ConversionManager.getContext(), "SDK_QA", "OnstartSession deeplink : bundle and data are null", 2, false);
                }
            }

        } catch (Exception e) {
            // Errors anywhere in the flow are logged here and the method still returns null, so
            // the task chain that runs this callback always sees it complete.
            IgaLogger.log(ConversionManager.getContext(), "SDK_QA", "@deeplinkConversion API Error: " + e.toString(), 0, false);
        } catch (OutOfMemoryError e) {
            Log.w("SDK_QA", "OOM Error: " + e.getMessage());
        }

        return null;
    }

    @Override
    public Object then(DbResult data) {
        return this.handleDeeplink(data);
    }
}
