package com.igaworks.conversion2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.igaworks.conversion3.ConversionTracker;
import com.igaworks.core.ConversionPreferences;
import com.igaworks.interfaces.RewardItemCallbackListener;
import com.igaworks.interfaces.UsnListener;
import com.igaworks.storage.db.DbResult;
import com.igaworks.tracking.db.TrackingDatabase;

import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * The analytics SDK: application start, session start and end and events go to the tracking
 * store and from there to the ad analytics server; the user id is stored and handed to the
 * UsnListener. The work runs in order on one thread of its own; uploads run on
 * NetworkExecutor.EXECUTOR.
 */
public class ConversionManager {

    /** Query parameters of a deeplink that are the SDK's own; the app is not shown them. */
    private static final List<String> SDK_PARAMS = Arrays.asList("ck", "cid", "igaw_deeplink_cvr", "isFacebookCpi", "igaw_eng", "sn", "sub_referral");

    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    private static Context context;
    static ConversionPreferences preferences;
    static final ConversionTracker sender = new ConversionTracker();
    static ConversionTracker tracker = sender;
    static String key = "";
    public static boolean debugMode;
    public static boolean demoEnabled;
    /** Demographics to store for sending, as name and value pairs. */
    public static final List demographics = Collections.synchronizedList(new ArrayList());
    static final Set<String> processedConversions = Collections.synchronizedSet(new HashSet<String>());
    static final Set<Integer> tempProcessedConversionKeys = Collections.synchronizedSet(new HashSet<Integer>());

    private static UsnListener usnListener;
    /** The app's client-reward listener, which the offerwall adopts when it has none of its own. */
    private static RewardItemCallbackListener rewardItemCallbackListener;

    volatile String userId;
    private long sessionToken;

    public static RewardItemCallbackListener getRewardItemCallbackListener() {
        return rewardItemCallbackListener;
    }

    public static void setRewardItemCallbackListener(RewardItemCallbackListener listener) {
        rewardItemCallbackListener = listener;
    }

    public static Context getContext() {
        return context;
    }

    static Context context() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public void initialize(Context ctx) {
        setContext(ctx.getApplicationContext());
        preferences = ConversionPreferences.getInstance(context);
        key = preferences.getAppKey();
    }

    public ConversionTracker getTracker(Context ctx) {
        return sender;
    }

    /**
     * The application starts: a new session token, the upload of rows an earlier run left taken,
     * the application start row, conversions kept in preferences, and the install conversion.
     */
    public void startApplication(Activity activity) {
        initialize(activity);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                sessionToken = System.currentTimeMillis();
                preferences.setSessionTime(sessionToken);
                NetworkExecutor.getInstance().dispatchTrackingTasks(context, false, tracker);
                addTracking("app", "start", null);
                new ConversionSender(ConversionManager.this, context).run();
                NetworkExecutor.getInstance().scheduleSync(context, false, preferences, tracker);
            }
        });
    }

    /**
     * A session starts (an Activity is resumed): its deeplink is read, the start is stored and
     * the waiting rows are sent; stored conversions and demographics are sent again.
     */
    public void startSession(final Context ctx) {
        initialize(ctx);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (ctx instanceof Activity) {
                    DbResult.forResult(null).continueWith(new DeeplinkHandler(ConversionManager.this, (Activity) ctx, false));
                }
                addTracking("session", "start", String.valueOf(sessionToken));
                NetworkExecutor.getInstance().dispatchConversionTasks(context, false, tracker, "session", "start", sessionToken);
                DbResult.forResult(null).continueOnExecutor(new DeeplinkResender(ConversionManager.this, context), NetworkExecutor.EXECUTOR);
                DbResult.forResult(null).continueOnExecutor(new DemographicSender(ConversionManager.this), NetworkExecutor.EXECUTOR);
            }
        });
    }

    /**
     * The session ends (the Activity is paused): the waiting rows are sent, then the end is
     * stored; it goes with the next upload unless the same session resumes.
     */
    public void endSession() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                NetworkExecutor.getInstance().dispatchConversionTasks(context, false, tracker, "session", "end", sessionToken);
                addTracking("session", "end", String.valueOf(sessionToken));
            }
        });
    }

    /**
     * Sends the waiting rows now.
     */
    public void stop() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                NetworkExecutor.getInstance().dispatchConversionTasks(context, false, tracker, "tracking", "stop", sessionToken);
            }
        });
    }

    public void trackEvent(final String group, final String activity, final String param) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                addTracking(group, activity, param);
            }
        });
    }

    public void trackCustomEvent(String group, String activity, String param) {
        trackEvent(group, activity, param);
    }

    // Stores one event as a tbl_AppTracking row named <app key>_<group>_<activity>.
    private void addTracking(String group, String activity, String param) {
        try {
            JSONObject event = new JSONObject().put("group", group).put("activity", activity).put("param", param);
            TrackingDatabase.getInstance(context).addTracking(context, key + "_" + group + "_" + activity, event.toString(), System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUserId(String id) {
        worker.execute(new UserIdSaver(this, id));
    }

    public void saveProperty(String name, String value) {
        preferences.saveProperty(name, value);
    }

    /**
     * Hands the user id to the registered UsnListener.
     */
    public void updateUserId(Context ctx, String id) {
        UsnListener listener = usnListener;
        if (listener != null) {
            listener.OnCommonSetUsn(id);
        }
    }

    /**
     * Registers the listener that is handed the user id, at once if it is already set.
     */
    public void registerListener(UsnListener listener) {
        usnListener = listener;
        if (userId != null) {
            listener.OnCommonSetUsn(userId);
        }
    }

    Map parseUrlParams(URL url) throws Exception {
        Map params = new LinkedHashMap();
        if (url.getQuery() != null) {
            for (String pair : url.getQuery().split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    /**
     * The link with its parameters again, less the SDK's own.
     */
    String replaceUriParams(String uri, Map params) {
        StringBuilder query = new StringBuilder();
        for (Iterator it = params.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            if (!SDK_PARAMS.contains(entry.getKey())) {
                query.append(query.length() == 0 ? "?" : "&").append(Uri.encode((String) entry.getKey())).append('=').append(Uri.encode((String) entry.getValue()));
            }
        }
        return uri + query;
    }
}
