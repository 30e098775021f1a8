package com.igaworks.conversion2;

import android.content.Context;

import com.igaworks.conversion3.ConversionTracker;
import com.igaworks.core.IgaLogger;
import com.igaworks.storage.db.DbListHolder;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

/**
 * Last step of dispatchConversionTasks: sends the tracking rows kept in pendingList and the
 * impression rows it is handed, after the session event named by action.
 */
class ConversionDispatchTask implements TaskCallback {

    final NetworkExecutor owner;
    private final String action;
    private final DbListHolder pendingList;
    private final Context context;
    private final ConversionTracker tracker;

    ConversionDispatchTask(NetworkExecutor owner, boolean ignoreNetworkCheck, String action, DbListHolder pendingList, Context context, ConversionTracker tracker) {
        this.owner = owner;
        this.action = action;
        this.pendingList = pendingList;
        this.context = context;
        this.tracker = tracker;
    }

    @Override
    public Object then(DbResult result) {
        IgaLogger.log(context, "IGAW_QA", "send trackings after " + action, 3);
        tracker.sendTrackings(context, pendingList.get(), (ArrayList) result.getResult());
        return null;
    }
}
