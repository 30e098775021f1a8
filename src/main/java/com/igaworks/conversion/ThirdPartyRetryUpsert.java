/*
 * Completes ThirdPartyRetryQuery by reading the cursor it produced. An existing row for the key
 * gets its retry count bumped and isDirty reset. With no row, a fresh row is inserted holding the
 * conversion key, the deeplink info and a retry count of zero. Either way, the cursor is closed
 * before the write is issued on the same session.
 */
package com.igaworks.conversion;

import android.content.ContentValues;
import android.database.Cursor;

import com.igaworks.core.IgaLogger;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

class ThirdPartyRetryUpsert implements TaskCallback {

    private final String deeplinkInfo;
    /**
     * Holds the value passed as the constructor's maxRetries argument; it is what gets written to
     * the conversion_key column.
     */
    private final int conversionKey;
    private final int key;
    private final DbSession database;
    final ThirdPartyRetryQuery owner;

    ThirdPartyRetryUpsert(ThirdPartyRetryQuery owner, int maxRetries, String deeplinkInfo, int conversionId, DbSession database) {
        this.owner = owner;
        this.conversionKey = maxRetries;
        this.deeplinkInfo = deeplinkInfo;
        this.key = conversionId;
        this.database = database;
    }

    public DbResult upsertRetry(DbResult result) {
        Cursor cursor = (Cursor) result.getResult();
        // moveToFirst is false on an empty cursor, so zero rows fall through to the insert branch.
        if (cursor.moveToFirst() && cursor.getCount() != 0) {
            // Column 1 is retry_count per the query's projection: a stored count of 2 becomes 3.
            int count = cursor.getInt(1) + 1;
            IgaLogger.log(DeeplinkConversionDao.appContext, "IGAW_QA", String.format("ThirdPartyConversion: add retry conversion : key = %d, conversionKey = %d , retry time = %d", Integer.valueOf(this.key), Integer.valueOf(this.conversionKey), Integer.valueOf(count)), 2);
            ContentValues values = new ContentValues();
            values.put("retry_count", Integer.valueOf(count));
            // The update touches only retry_count and isDirty; conversion_key and deeplink_info
            // keep their stored values.
            values.put("isDirty", Integer.valueOf(0));
            // Closed before the update so the cursor is released whichever branch runs.
            cursor.close();
            return this.database.update("ThirdPartyConversionTbl", values, "_id=" + this.key, null).makeVoid();
        }
        cursor.close();
        ContentValues values2 = new ContentValues();
        values2.put("conversion_key", Integer.valueOf(this.conversionKey));
        values2.put("deeplink_info", this.deeplinkInfo);
        // A new row starts at retry count 0, so its first later retry writes 1.
        values2.put("retry_count", Integer.valueOf(0));
        values2.put("isDirty", Integer.valueOf(0));
        IgaLogger.log(DeeplinkConversionDao.appContext, "IGAW_QA", String.format("ThirdPartyConversion: add retry conversion : key = %d, conversionKey = %d ", Integer.valueOf(this.key), Integer.valueOf(this.conversionKey)), 2);
        // The insert's own result is returned, unlike the update branch, which goes through
        // makeVoid.
        return this.database.insert("ThirdPartyConversionTbl", values2);
    }

    @Override
    public Object then(DbResult result) {
        return upsertRetry(result);
    }

}
