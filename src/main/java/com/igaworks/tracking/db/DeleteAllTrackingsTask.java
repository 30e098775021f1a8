/*
 * Captures the context, tracking list and table name at construction, so the removal can be queued
 * now and run later once a session is supplied. run hands back whatever DbResult the store
 * returns.
 */
package com.igaworks.tracking.db;

import android.content.Context;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;

import java.util.ArrayList;

/**
 * Database action that passes the given trackings, session and table to
 * TrackingDatabase.removeTrackings, the same call the compat branches use.
 */
class DeleteAllTrackingsTask implements DbAction {

    private final Context context;
    private final ArrayList trackings;
    private final String tableName;
    final TrackingDatabase store;

    DeleteAllTrackingsTask(
            TrackingDatabase store
            , Context context
            , ArrayList trackings
            , String tableName) {
        this.store = store;
        this.context = context;
        this.trackings = trackings;
        this.tableName = tableName;
    }

    /**
     * The list is held by reference, so any changes made to it after construction are seen when
     * this runs.
     */
    public DbResult deleteAllTrackings(DbSession paramDbSession) {
        return store.removeTrackings(context, trackings, paramDbSession, tableName);
    }

    @Override
    public Object run(DbSession session) {
        return deleteAllTrackings(session);
    }
}
