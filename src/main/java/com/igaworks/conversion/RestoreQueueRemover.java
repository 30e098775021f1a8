/*
 * Removes one restore-queue row per call. Each call takes the next ConversionRecord from the list
 * through a shared AtomicInteger index, then deletes the row in the given table whose _id is that
 * record's key.
 */
package com.igaworks.conversion;

import android.content.Context;

import com.igaworks.core.IgaLogger;
import com.igaworks.model.ConversionRecord;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

class RestoreQueueRemover implements TaskCallback {
    final DeeplinkConversionDao dao;
    private final AtomicInteger index;
    private final ArrayList entries;
    private final Context context;
    private final DbSession database;
    private final String table;

    RestoreQueueRemover(DeeplinkConversionDao dao, AtomicInteger index, ArrayList entries, Context context, DbSession database, String table)
    {
        this.dao = dao;
        this.index = index;
        this.entries = entries;
        this.context = context;
        this.database = database;
        this.table = table;
    }

    public DbResult removeEntry(DbResult result) {
        // getAndIncrement returns the current position and advances it, so repeated calls walk the
        // list in order. For example, index 0 deletes entries[0] and leaves 1 for the next call. A
        // call past the end of the list throws IndexOutOfBoundsException from get.
        int i = index.getAndIncrement();
        ConversionRecord conversionRecord = (ConversionRecord)entries.get(i);
        int uniqueKey = conversionRecord.getKey();
        DbResult queryResult = null;

        IgaLogger.log(context, "IGAW_QA", "DeeplinkConversionRetryDAO >> Remove restore queue >> key = " + uniqueKey, 2);

        // A key of -1 skips the delete, and the method then returns null.
        if(uniqueKey != -1) {
            queryResult = database.delete(table, "_id=?", new String[]{String.valueOf(uniqueKey)});
        }

        return queryResult;
    }

    @Override
    public Object then(DbResult result) {
        return removeEntry(result);
    }


}
