/*
 * Second step of ReEngagementIdQuery, working on the cursor from the _id lookup. If no row
 * matched, it inserts a new ReEngagementConversionTbl row; otherwise it increments that row's
 * retry_count. Both paths set isDirty to 0 and return the write's result as the chain's next
 * result.
 */
package com.igaworks.conversion;

import android.content.ContentValues;
import android.database.Cursor;

import com.igaworks.core.IgaLogger;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

class ReEngagementRetryUpsert implements TaskCallback {
    final ReEngagementIdQuery query;
    private final int conversionKey;
    private final String deeplinkInfo;
    private final int key;
    private final DbSession database;

    ReEngagementRetryUpsert(ReEngagementIdQuery query, int conversionKey, String deeplinkInfo, int key, DbSession database)
    {
        this.query = query;
        this.conversionKey = conversionKey;
        this.deeplinkInfo = deeplinkInfo;
        this.key = key;
        this.database = database;
    }

    public DbResult upsertRetry(DbResult result) {
        DbResult insertTrd = null;

        Cursor cursor = (Cursor)result.getResult();
        // An empty cursor makes moveToFirst false, so this branch covers the no-matching-row case.
        // The cursor is closed at once because it is not read again.
        if(!cursor.moveToFirst() || cursor.getCount() == 0) {
            cursor.close();
            ContentValues cv = new ContentValues();
            cv.put("conversion_key", conversionKey);
            cv.put("deeplink_info", deeplinkInfo);
            cv.put("retry_count", 0);
            cv.put("isDirty", 0);

            IgaLogger.log(
                    DeeplinkConversionDao.context,
                    "IGAW_QA",
                    String.format("DeeplinkReEngaMnt: add retry conversion : key = %d, conversionKey = %d ", key, conversionKey),
                    2);

            // A first recorded retry starts at retry_count 0.
            insertTrd = database.insert("ReEngagementConversionTbl", cv);
        } else {
            // Column 1 is retry_count from the projection _id, retry_count. A stored 2 becomes 3
            // and is written back for the same _id.
            int count = cursor.getInt(1);
            count++;

            IgaLogger.log(
                    DeeplinkConversionDao.context,
                    "IGAW_QA",
                    String.format("DeeplinkReEngaMnt: add retry conversion : key = %d, conversionKey = %d , retry time = %d", key, conversionKey, count),
                    2
            );

            ContentValues cv = new ContentValues();
            cv.put("retry_count", count);
            cv.put("isDirty", 0);
            // Closed only after getInt, because the cursor must stay open to read the count.
            cursor.close();

            insertTrd = database.update("ReEngagementConversionTbl", cv, "_id=" + key, null).makeVoid();
        }

        return insertTrd;
    }

    @Override
    public Object then(DbResult result) {
        return upsertRetry(result);
    }


}
