/*
 * Callback that joins two lists gathered by separate steps, one kept in a DbListHolder and one
 * carried as the previous result. It passes both to the tracker in a single sendTrackings call,
 * then returns null.
 */
package com.igaworks.conversion2;

import android.content.Context;

import com.igaworks.conversion3.ConversionTracker;
import com.igaworks.storage.db.DbListHolder;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

/**
 * Last step of dispatchTrackingTasks: sends the app tracking rows kept in pendingList and the
 * impression rows it is handed.
 */
class TrackingDispatchTask implements TaskCallback {

    final NetworkExecutor owner;
    private final DbListHolder pendingList;
    private final Context context;
    private final ConversionTracker tracker;

    TrackingDispatchTask(NetworkExecutor owner, boolean ignoreNetworkCheck, DbListHolder pendingList, Context context, ConversionTracker tracker) {
        this.owner = owner;
        this.pendingList = pendingList;
        this.context = context;
        this.tracker = tracker;
    }

    @Override
    public Object then(DbResult result) {
        // pendingList must have been filled by an earlier step, since this is the only place it is
        // read.
        tracker.sendTrackings(context, pendingList.get(), (ArrayList) result.getResult());
        return null;
    }
}
