/*
 * Fetches up to 50 impression rows with isDirty 0 and runs them through three steps that share one
 * DbListHolder. ImpressionRowMapper builds TrackingRow objects, ImpressionDirtyUpdater stores them
 * in the holder and removes or flags them, and ImpressionListProvider returns the held list. The
 * compat flag chooses the update branch, and the context is passed on for logging.
 */
package com.igaworks.tracking.db;

import android.content.Context;

import com.igaworks.storage.db.DbListHolder;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;

class ImpressionQuery implements DbAction {

    private final Context context;
    private final DbListHolder holder;
    private final boolean compat;
    final TrackingDatabase store;

    ImpressionQuery(
            TrackingDatabase store
            , DbListHolder holder
            , boolean compat, Context context) {
        this.store = store;
        this.holder = holder;
        this.compat = compat;
        this.context = context;
    }

    public DbResult queryImpressions(DbSession session) {
        // The dirty flag is bound as the string "0" because rawQuery takes its arguments as a
        // String array.
        return session
                .rawQuery(
                        "SELECT * FROM tbl_ImpressionTracking WHERE isDirty=? LIMIT 50",
                        new String[]{
                                String.valueOf(0) })
                .continueWith(
                        new ImpressionRowMapper(this))
                .continueWithTask(
                        new ImpressionDirtyUpdater(this, holder, compat, context, session))
                .continueWith(
                        new ImpressionListProvider(this, holder));
    }

    @Override
    public Object run(DbSession session) {
        return queryImpressions(session);
    }
}
