/*
 * Adds one row to tbl_AppTracking that holds the given name and value, with isDirty set to 0, and
 * returns the session's insert result.
 */
package com.igaworks.tracking.db;

import android.content.ContentValues;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;

class InsertAppTracking implements DbAction {

    private final String name;
    private final String value;
    final TrackingDatabase store;

    InsertAppTracking(TrackingDatabase store, String name, String value) {
        this.store = store;
        this.name = name;
        this.value = value;
    }

    public DbResult insertAppTracking(DbSession session) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("Name", this.name);
        localContentValues.put("Value", this.value);
        // New rows start at 0, the value that RemoveTrackingData's non-compat branch later changes
        // to 1.
        localContentValues.put("isDirty", Integer.valueOf(0));
        return session.insert("tbl_AppTracking", localContentValues);
    }

    @Override
    public Object run(DbSession session) {
        return insertAppTracking(session);
    }
}
