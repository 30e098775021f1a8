/*
 * Defers an isDirty update for a set of trackings. The context, list and table name are captured
 * at construction and applied when run receives a session, and the store's DbResult is returned.
 */
package com.igaworks.tracking.db;

import android.content.Context;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;

import java.util.ArrayList;

/**
 * Database action that hands the given trackings and table name to TrackingDatabase.updateIsDirty
 * with a flag of 0.
 */
class DeleteTrackingsTask implements DbAction {

    private final Context context;
    private final ArrayList trackings;
    private final String tableName;
    final TrackingDatabase store;

    DeleteTrackingsTask(
            TrackingDatabase store
            , Context context
            , ArrayList trackings
            , String tableName) {
        this.store = store;
        this.context = context;
        this.trackings = trackings;
        this.tableName = tableName;
    }

    public DbResult deleteTrackings(DbSession session) {
        // Flag 0 is the isDirty value that ImpressionQuery selects on and InsertAppTracking writes
        // for new rows. Rows in tbl_ImpressionTracking updated this way therefore match
        // ImpressionQuery's selection again.
        return store.updateIsDirty(context, trackings, 0, session, tableName);
    }

    @Override
    public Object run(DbSession session) {
        return deleteTrackings(session);
    }
}
