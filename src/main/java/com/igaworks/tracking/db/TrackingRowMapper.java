package com.igaworks.tracking.db;

import android.database.Cursor;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

/**
 * Builds a TrackingRow list from a tracking cursor.
 */
class TrackingRowMapper implements TaskCallback {

    final TrackingDatabase store;

    TrackingRowMapper(TrackingDatabase store) {
        this.store = store;
    }

    public ArrayList mapTrackingRows(DbResult result) {
        // Column 0 is read as an int and columns 1 and 2 as strings, in cursor order. An empty
        // cursor gives an empty list, and the cursor is closed before returning.
        Cursor localCursor = (Cursor) result.getResult();
        ArrayList localArrayList = new ArrayList();
        localCursor.moveToFirst();
        while (!localCursor.isAfterLast()) {
            localArrayList
                    .add(
                            new TrackingRow(localCursor.
                                    getInt(0), localCursor.
                                    getString(1), localCursor.
                                    getString(2)));
            localCursor.moveToNext();
        }
        localCursor.close();
        return localArrayList;
    }

    @Override
    public Object then(DbResult result) {
        return mapTrackingRows(result);
    }
}
