/*
 * Turns a query cursor into a list of TrackingRow objects, taking columns 0, 1 and 2 of each row
 * as an int and two strings, and closes the cursor after all rows are read.
 */
package com.igaworks.tracking.db;

import android.database.Cursor;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

class AppTrackingRowMapper implements TaskCallback {

    final TrackingDatabase store;

    AppTrackingRowMapper(TrackingDatabase store) {
        this.store = store;
    }

    /**
     * TrackingRow 클래스의 Array 반환
     */
    public ArrayList mapAppTrackingRows(DbResult result) {
        Cursor cursor = (Cursor) result.getResult();
        ArrayList rows = new ArrayList();
        // Moving to the first row before the loop makes an empty cursor report isAfterLast at
        // once, so an empty result gives an empty list.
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
        cursor.close();
        return rows;
    }

    @Override
    public Object then(DbResult result) {
        return mapAppTrackingRows(result);
    }
}
