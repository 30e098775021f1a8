/*
 * Singleton that runs each queue operation as a database task; the public read, insert and delete
 * methods block the caller with TaskUtils.waitFor until that task is done. The read methods return
 * the task's result as an ArrayList. The list helpers updateList, retryConversions and saveList
 * chain one update or insert per element with continueWhile. Each keeps one AtomicInteger index
 * that the step advances and hands it, with the list size, to the limit check. On its first call
 * only, getInstance also sets the shared context and the database helper held as taskQueue.
 */
package com.igaworks.conversion;

import android.content.ContentValues;
import android.content.Context;

import com.igaworks.model.ConversionData;
import com.igaworks.model.ConversionRecord;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;
import com.igaworks.storage.db.TaskUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Conversions waiting to be sent again: third-party (ThirdPartyConversionTbl), re-engagement
 * (ReEngagementConversionTbl) and deeplink conversions (ConversionRestore). Reading takes the rows
 * waiting (isDirty 0) and marks them 1; a failed send stores the conversion again, which counts a
 * retry and sets isDirty back to 0.
 */
public class DeeplinkConversionDao extends DbTaskRunner {

    /**
     * Application context, kept for the whole process and set together with the instance.
     */
    static Context context;

    private static DeeplinkConversionDao instance;

    private DeeplinkConversionDao() {
    }

    public static synchronized DeeplinkConversionDao getInstance(Context ctx) {
        // Only the first call sets the context and the database helper; contexts passed on later
        // calls are ignored.
        if (instance == null) {
            instance = new DeeplinkConversionDao();
            // The application context is stored rather than ctx, so a passed Activity is not held
            // by these static fields.
            context = appContext = ctx.getApplicationContext();
            taskQueue = DbOpenHelper.getInstance(appContext);
        }
        return instance;
    }

    /**
     * Blocks until the result is complete, then returns its value as an ArrayList, the form every
     * read method hands back.
     */
    private static ArrayList listOf(DbResult result) {
        TaskUtils.waitFor(result);
        return (ArrayList) result.getResult();
    }

    public ArrayList getThirdPartyConversions(Context ctx) {
        return listOf(runSecondTask(new ConversionQuery(this, ctx)));
    }

    public void insertConversion(int id, int conversionKey, String jsonBody) {
        TaskUtils.waitFor(runNestedTask(new ThirdPartyRetryQuery(this, id, conversionKey, jsonBody)));
    }

    public void deleteConversion(int id) {
        TaskUtils.waitFor(runTask(new ThirdPartyRetryRemover(this, id)));
    }

    /**
     * Sets isDirty on the rows of the listed ConversionData.
     */
    public DbResult updateList(Context ctx, final ArrayList list, final int isDirty, final DbSession session, final String table) {
        // One counter is shared by the limit check and the step: each step takes the element at
        // the counter and advances it, so for three items the ids at 0, 1 and 2 are updated in
        // turn.
        final AtomicInteger index = new AtomicInteger(0);
        return DbResult.forResult(null).continueWhile(new RetryLimitCheck(this, index, list.size()), new TaskCallback() {
            @Override
            public Object then(DbResult result) {
                ContentValues values = new ContentValues();
                values.put("isDirty", Integer.valueOf(isDirty));
                // Only the element's _id is used, so each update touches at most that one row of
                // the table.
                int id = ((ConversionData) list.get(index.getAndIncrement())).getId();
                return session.update(table, values, "_id=?", new String[]{String.valueOf(id)});
            }
        });
    }

    public ArrayList getReEngagementConversions(Context ctx) {
        return listOf(runSecondTask(new ReEngagementSelector(this, ctx)));
    }

    /**
     * Delegates wholly to updateList, so its elements must also be ConversionData.
     */
    public DbResult retryReEngagementConversions(Context ctx, ArrayList list, int isDirty, DbSession session, String table) {
        return updateList(ctx, list, isDirty, session, table);
    }

    public void insertReEngagement(int id, int conversionKey, String jsonBody) {
        TaskUtils.waitFor(runNestedTask(new ReEngagementIdQuery(this, id, conversionKey, jsonBody)));
    }

    public void deleteReEngagement(int id) {
        TaskUtils.waitFor(runTask(new ReEngagementRetryRemover(this, id)));
    }

    public ArrayList getDeeplinkConversions(Context ctx) {
        return listOf(runSecondTask(new ConversionRestoreSelector(this, ctx)));
    }

    /**
     * Sets isDirty on the rows of the listed ConversionRecords.
     */
    public DbResult retryConversions(Context ctx, final ArrayList list, final int isDirty, final DbSession session, final String table) {
        final AtomicInteger index = new AtomicInteger(0);
        // Like updateList, but the elements must be ConversionRecord, or the cast in the step
        // throws.
        return DbResult.forResult(null).continueWhile(new RestoreLimitCheck(this, index, list.size()), new TaskCallback() {
            @Override
            public Object then(DbResult result) {
                ContentValues values = new ContentValues();
                values.put("isDirty", Integer.valueOf(isDirty));
                int id = ((ConversionRecord) list.get(index.getAndIncrement())).getId();
                return session.update(table, values, "_id=?", new String[]{String.valueOf(id)});
            }
        });
    }

    public void insertRecord(int id, int conversionKey, String linkParam) {
        TaskUtils.waitFor(runNestedTask(new ConversionRestoreQuery(this, id, conversionKey, linkParam)));
    }

    public void deleteRecord(int id) {
        TaskUtils.waitFor(runTask(new ConversionRestoreRemover(this, id)));
    }

    /**
     * Takes the listed deeplink conversions out of the queue once the server has them.
     */
    public void removeRecords(final Context ctx, final ArrayList records) {
        // The removal chain is built inside the nested database task, so it uses that task's
        // session.
        TaskUtils.waitFor(runNestedTask(new DbTask() {
            @Override
            public Object execute(DbSession database) {
                AtomicInteger index = new AtomicInteger(0);
                // Each step removes the record at the shared index from ConversionRestore;
                // IndexLimitCheck is given the list size as its bound.
                return DbResult.forResult(null).continueWhile(new IndexLimitCheck(DeeplinkConversionDao.this, index, records.size()), new RestoreQueueRemover(DeeplinkConversionDao.this, index, records, ctx, database, "ConversionRestore"));
            }
        }));
    }

    public void insertAll(ArrayList list, Context ctx) {
        TaskUtils.waitFor(runNestedTask(new ConversionRestoreSaver(this, ctx, list)));
    }

    /**
     * Inserts the listed ConversionRecords as new rows waiting to be sent.
     */
    public DbResult saveList(Context ctx, final ArrayList list, final DbSession session, final String table) {
        final AtomicInteger index = new AtomicInteger(0);
        return DbResult.forResult(null).continueWhile(new RestoreLimitCheck(this, index, list.size()), new TaskCallback() {
            @Override
            public Object then(DbResult result) {
                ConversionRecord record = (ConversionRecord) list.get(index.getAndIncrement());
                ContentValues values = new ContentValues();
                // The record's timestamp is stored in the conversion_key column, and its payload
                // as link_param.
                values.put("conversion_key", Integer.valueOf(record.getTimestamp()));
                values.put("commerce_click_id", record.getCommerceClickId());
                values.put("link_param", record.getPayload());
                values.put("retry_count", Integer.valueOf(record.getRetryCount()));
                // New rows start with isDirty 0, so the next read picks them up, while the
                // record's own retry count is kept.
                values.put("isDirty", Integer.valueOf(0));
                return session.insert(table, values);
            }
        });
    }
}
