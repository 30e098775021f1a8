/*
 * Converts the impression cursor into TrackingRow objects built from column 0 as an int and
 * columns 1 and 2 as strings, then closes the cursor.
 */
package com.igaworks.tracking.db;

import android.database.Cursor;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

class ImpressionRowMapper implements TaskCallback {

    final ImpressionQuery query;

    ImpressionRowMapper(ImpressionQuery query) {
        this.query = query;
    }

    public ArrayList mapImpressions(DbResult result) {
        Cursor cursor = (Cursor) result.getResult();
        ArrayList rows = new ArrayList();
        cursor.moveToFirst();
        // Columns are read by position and ImpressionQuery selects with *, so the first three
        // columns of tbl_ImpressionTracking decide what each TrackingRow gets.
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
        return mapImpressions(result);
    }
}
