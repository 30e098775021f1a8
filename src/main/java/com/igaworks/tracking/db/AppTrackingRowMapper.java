package com.igaworks.tracking.db;

import android.database.Cursor;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

/**
 * Maps app tracking cursor rows to TrackingRow objects.
 */
class AppTrackingRowMapper implements TaskCallback {

    final TrackingDatabase store;

    AppTrackingRowMapper(TrackingDatabase store) {
        this.store = store;
    }

    /**
     * TrackingRow 클래스의 Array 반환
     */
    public ArrayList mapAppTrackingRows(DbResult result) {
        // Column 0 is read as an int and columns 1 and 2 as strings. An empty cursor gives an
        // empty list, and the cursor is closed before returning, so callers get only the list.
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
        return mapAppTrackingRows(result);
    }
}
