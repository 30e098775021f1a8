/*
 * Builds a list of TrackingRow objects from a cursor, one per row, using column 0 as an int and
 * columns 1 and 2 as strings, then closes the cursor.
 */
package com.igaworks.tracking.db;

import android.database.Cursor;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

class TrackingRowMapper implements TaskCallback {

    final TrackingDatabase store;

    TrackingRowMapper(TrackingDatabase store) {
        this.store = store;
    }

    public ArrayList mapTrackingRows(DbResult result) {
        Cursor cursor = (Cursor) result.getResult();
        ArrayList rows = new ArrayList();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            rows
                    .add(
                            new TrackingRow(cursor.
                                    getInt(0), cursor.
                                    getString(1), cursor.
                                    getString(2)));
            cursor.moveToNext();
        }
        // The cursor is closed only after every row is read. The list keeps the int and string
        // values already extracted, so it stays usable after the close.
        cursor.close();
        return rows;
    }

    @Override
    public Object then(DbResult result) {
        return mapTrackingRows(result);
    }
}
