/*
 * Turns the cursor from ConversionRestoreSelector's query into a list of ConversionRecord. Columns
 * are read by position, in the selector's projection order.
 */
package com.igaworks.conversion;

import android.database.Cursor;

import com.igaworks.model.ConversionRecord;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

class RestoreRowMapper implements TaskCallback {
    final ConversionRestoreSelector selector;

    RestoreRowMapper(ConversionRestoreSelector selector)
    {
        this.selector = selector;
    }

    public ArrayList toEntries(DbResult result) {
        Cursor cursor = (Cursor)result.getResult();
        ArrayList<ConversionRecord> conversionRecords = new ArrayList<ConversionRecord>();
        // On an empty cursor, moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            conversionRecords.add(new ConversionRecord(

                            cursor.getInt(0),    // _id
                            cursor.getInt(1),    // conversion_key
                            cursor.getString(2), // commerce_click_id
                            cursor.getString(3), // link_param
                            cursor.getInt(4),    // retry_count
                            cursor.getInt(5)    // isDirty
                    )
            );
            cursor.moveToNext();
        }
        // The cursor is closed here, so later steps in the chain receive only the list.
        cursor.close();

        return conversionRecords;
    }

    @Override
    public Object then(DbResult result) {
        return toEntries(result);
    }


}
