/*
 * Callback run on the result of a ConversionRestore lookup. It reads the cursor's first row to
 * choose between update and insert, closes the cursor on both paths, and returns the result of the
 * database call.
 */
package com.igaworks.conversion;

import android.content.ContentValues;
import android.database.Cursor;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

/**
 * Counts one more retry on the ConversionRestore row found by ConversionRestoreQuery, or inserts
 * the conversion with retry_count 0 when there is none.
 */
class ConversionRestoreUpsert implements TaskCallback {

    private final int conversionKey;
    private final String linkParam;
    private final int id;
    private final DbSession database;
    final ConversionRestoreQuery owner;

    ConversionRestoreUpsert(ConversionRestoreQuery owner, int conversionKey, String linkParam, int id, DbSession database) {
        this.owner = owner;
        this.conversionKey = conversionKey;
        this.linkParam = linkParam;
        this.id = id;
        this.database = database;
    }

    @Override
    public Object then(DbResult result) {
        Cursor cursor = (Cursor) result.getResult();
        ContentValues values = new ContentValues();
        if (cursor.moveToFirst()) {
            // Column 1 of the lookup's cursor is taken as the current retry count, so 2 becomes 3.
            // Setting isDirty to 0 puts the row back among those waiting.
            values.put("retry_count", Integer.valueOf(cursor.getInt(1) + 1));
            values.put("isDirty", Integer.valueOf(0));
            cursor.close();
            // The update targets the id given at construction, not an _id read from the cursor.
            return database.update("ConversionRestore", values, "_id=?", new String[]{String.valueOf(id)}).makeVoid();
        }
        cursor.close();
        values.put("conversion_key", Integer.valueOf(conversionKey));
        values.put("link_param", linkParam);
        values.put("retry_count", Integer.valueOf(0));
        values.put("isDirty", Integer.valueOf(0));
        return database.insert("ConversionRestore", values);
    }
}
