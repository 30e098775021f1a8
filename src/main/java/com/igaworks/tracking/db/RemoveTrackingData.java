/*
 * Reads the tracking list from the shared holder rather than from the incoming result, which it
 * ignores, and writes against tbl_AppTracking with the session captured at construction. Because
 * the list comes from the holder, this step acts on an empty list if an earlier step emptied the
 * holder.
 */
package com.igaworks.tracking.db;

import android.content.Context;

import com.igaworks.core.IgaLogger;
import com.igaworks.storage.db.DbListHolder;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

/**
 * Last write step over the held tracking list. In compat mode it removes the rows, and otherwise
 * it calls updateIsDirty with flag 1.
 */
class RemoveTrackingData implements TaskCallback {

    private final DbSession session;
    private final Context context;
    private final boolean compat;
    private final DbListHolder holder;
    final TrackingDatabase store;

    RemoveTrackingData(
            TrackingDatabase store
            , DbListHolder holder
            , boolean compat
            , Context context
            , DbSession session) {
        this.store = store;
        this.holder = holder;
        this.compat = compat;
        this.context = context;
        this.session = session;
    }

    /**
     * compat 모드면 tracking 데이터 삭제, 아니면 isDirty 갱신
     */
    public DbResult removeTrackings(DbResult result) {
        DbResult outcome;

        // The list is fetched once and used by both branches, so an earlier step must already have
        // set the holder.
        ArrayList trackings = holder.get();

        if (compat) {
            IgaLogger.logWithFlag(
                    context
                    , "IGAW_QA"
                    , "Compat >> removeTrackingData"
                    , 2
                    , true);

            outcome = store.removeTrackings(
                    context,
                    trackings,
                    session,
                    "tbl_AppTracking");

        } else {
            // Flag 1 replaces the 0 that InsertAppTracking writes, so updated rows no longer carry
            // the insert-time value.
            outcome = store.updateIsDirty(
                    context,
                    trackings,
                    1,
                    session,
                    "tbl_AppTracking");
        }
        return outcome;
    }

    @Override
    public Object then(DbResult result) {
        return removeTrackings(result);
    }
}
