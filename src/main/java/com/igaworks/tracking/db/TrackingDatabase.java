package com.igaworks.tracking.db;

import android.content.ContentValues;
import android.content.Context;

import com.igaworks.conversion.DbOpenHelper;
import com.igaworks.conversion.TimestampFormat;
import com.igaworks.core.IgaLogger;
import com.igaworks.storage.db.DbListHolder;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Tracking events waiting for upload, in tbl_AppTracking and tbl_ImpressionTracking. A row is
 * taken for an upload by setting its isDirty to 1; it is removed when the upload succeeds and put
 * back (isDirty 0) when it fails. A row still at 1 when the app starts was left by an upload that
 * never finished.
 */
public class TrackingDatabase {

    private static final String[] COLUMNS = new String[]{"Id", "Name", "Value"};

    private static TrackingDatabase instance;

    private final DbOpenHelper helper;

    private TrackingDatabase(Context context) {
        this.helper = DbOpenHelper.getInstance(context);
    }

    public static synchronized TrackingDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new TrackingDatabase(context);
        }
        return instance;
    }

    // Runs the action in a transaction that is committed when it succeeds and rolled back
    // otherwise; the result holds no value.
    private DbResult runInTransaction(DbAction action) {
        return helper.openDatabase().onSuccessTask(new ReadThenPurge(this, action));
    }

    // Runs the action in a transaction that is committed in any case; the result is the action's.
    private DbResult runAndCommit(DbAction action) {
        return helper.openDatabase().onSuccessTask(new ReadThenFlush(this, action));
    }

    // Runs the action without a transaction.
    private DbResult run(DbAction action) {
        return helper.openDatabase().onSuccessTask(new ReadThenCleanup(this, action));
    }

    /**
     * Stores one event in tbl_AppTracking; value is the event's JSON, time when it happened.
     */
    public DbResult addTracking(Context context, String name, String value, long time) {
        return runInTransaction(new SendTracking(this, false, context, name, value, time));
    }

    /**
     * Inserts the event with its time added to the JSON as created_at.
     */
    DbResult processTracking(boolean compat, DbSession session, Context context, String name, String value, long time) {
        if (compat) {
            IgaLogger.logWithFlag(context, "IGAW_QA", "Compat >> processTracking", 2, true);
        }
        try {
            JSONObject event = new JSONObject(value);
            synchronized (TimestampFormat.timestampFormat) {
                event.put("created_at", TimestampFormat.timestampFormat.format(new Date(time)));
            }
            return (DbResult) new InsertAppTracking(this, name, event.toString()).run(session);
        } catch (Exception e) {
            return DbResult.forError(e);
        }
    }

    /**
     * Takes the tbl_AppTracking rows waiting for upload, after the pruning and the session rules
     * of SessionTrackingFilter for the given session event (category, action and session token).
     */
    public DbResult getTrackingRecords(final boolean compat, final Context context, final String category, final String action, final long sessionToken) {
        return runAndCommit(new DbAction() {
            @Override
            public Object run(DbSession session) {
                DbListHolder holder = new DbListHolder(null);
                DbListHolder remaining = new DbListHolder(new ArrayList());
                return session.query("tbl_AppTracking", COLUMNS, "isDirty=0", null)
                        .continueWith(new TrackingRowMapper(TrackingDatabase.this))
                        .continueWithTask(new OldTrackingPruner(TrackingDatabase.this, holder, context, session))
                        .continueWithTask(new SessionTrackingFilter(TrackingDatabase.this, holder, category, action, context, session, sessionToken, remaining))
                        .continueWithTask(new RemoveTrackingData(TrackingDatabase.this, remaining, compat, context, session))
                        .continueWith(new TrackingListProvider(TrackingDatabase.this, remaining));
            }
        });
    }

    /**
     * Takes up to 50 impression rows waiting for upload.
     */
    public DbResult getImpressionRecords(boolean compat, Context context) {
        return runAndCommit(new ImpressionQuery(this, new DbListHolder(null), compat, context));
    }

    /**
     * The rows of the table left taken (isDirty 1) by an upload that never finished.
     */
    public DbResult getTableRecords(final Context context, final String table) {
        return run(new DbAction() {
            @Override
            public Object run(DbSession session) {
                DbListHolder holder = new DbListHolder(null);
                return session.query(table, COLUMNS, "isDirty=1", null)
                        .continueWith(new AppTrackingRowMapper(TrackingDatabase.this))
                        .continueWithTask(new OrphanTrackingPruner(TrackingDatabase.this, holder, context, session))
                        .continueWith(new OrphanListProvider(TrackingDatabase.this, holder));
            }
        });
    }

    /**
     * Removes rows the server has received.
     */
    public DbResult removeUploaded(Context context, ArrayList trackings, String table) {
        return runInTransaction(new DeleteAllTrackingsTask(this, context, trackings, table));
    }

    /**
     * Puts rows back for the next upload after a failed one.
     */
    public DbResult restoreTrackings(Context context, ArrayList trackings, String table) {
        return runInTransaction(new DeleteTrackingsTask(this, context, trackings, table));
    }

    DbResult removeTracking(Context context, TrackingRow row, DbSession session, String table) {
        return session.delete(table, "Id=?", new String[]{String.valueOf(row.getId())});
    }

    DbResult updateIsDirty(Context context, final ArrayList trackings, final int isDirty, final DbSession session, final String table) {
        final AtomicInteger counter = new AtomicInteger(0);
        return DbResult.forResult(null).continueWhile(new RetryCounter(this, counter, trackings.size()), new TaskCallback() {
            @Override
            public Object then(DbResult result) {
                ContentValues values = new ContentValues();
                values.put("isDirty", Integer.valueOf(isDirty));
                TrackingItem item = (TrackingItem) trackings.get(counter.getAndIncrement());
                return session.update(table, values, "Id=?", new String[]{String.valueOf(item.getId())});
            }
        });
    }

    DbResult removeTrackings(Context context, ArrayList trackings, DbSession session, String table) {
        AtomicInteger counter = new AtomicInteger(0);
        return DbResult.forResult(null).continueWhile(new CountLimitCheck(this, counter, trackings.size()), new DeleteByIdStep(this, counter, trackings, session, table));
    }

    DbResult removeOldTrackings(DbSession session) {
        return session.delete("tbl_AppTracking", null, null);
    }

    DbResult clearTable(DbSession session, String table, Context context) {
        return session.delete(table, null, null);
    }
}
