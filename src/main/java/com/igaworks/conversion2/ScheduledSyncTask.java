/*
 * Callback in NetworkExecutor's sync chain that checks a preferences flag and, only when it is not
 * yet set, sends a built install conversion through the tracker. It ignores its incoming result
 * and returns null.
 */
package com.igaworks.conversion2;

import android.content.Context;

import com.igaworks.conversion3.ConversionTracker;
import com.igaworks.core.ConversionPreferences;
import com.igaworks.model.ConversionData;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

import org.json.JSONObject;

/**
 * Sends the install (third-party) conversion once per install; a failed one is stored and sent
 * again at a later session start.
 */
class ScheduledSyncTask implements TaskCallback {

    final NetworkExecutor owner;
    private final Context context;
    private final ConversionPreferences preferences;
    private final ConversionTracker tracker;

    ScheduledSyncTask(NetworkExecutor owner, boolean ignoreNetworkCheck, Context context, ConversionPreferences preferences, ConversionTracker tracker) {
        this.owner = owner;
        this.context = context;
        this.preferences = preferences;
        this.tracker = tracker;
    }

    @Override
    public Object then(DbResult result) throws Exception {
        if (!preferences.isInstallConversionSent()) {
            // The flag is set before the send, so later runs skip this even if sending throws.
            preferences.setInstallConversionSent();
            JSONObject install = new JSONObject().put("activity", "install");
            // The body is the JSON {"activity":"install"}, sent under the app key read from
            // preferences.
            tracker.sendThirdPartyConversion(preferences.getAppKey(), context, new ConversionData(-1, 0, install.toString(), 0, 0));
        }
        return null;
    }
}
