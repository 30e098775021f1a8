/*
 * Captures a table name and context at construction so the clearing can run later against whatever
 * DbSession is passed to run. The store does the deletion, and its DbResult is returned unchanged.
 */
package com.igaworks.tracking.db;

import android.content.Context;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;

/**
 * Database action that clears one table through TrackingDatabase.clearTable.
 */
class ClearTableTask implements DbAction {

    private final Context context;
    private final String tableName;
    final TrackingDatabase store;

    ClearTableTask(
            TrackingDatabase store
            , String tableName
            , Context paramContext) {
        this.store = store;
        this.tableName = tableName;
        this.context = paramContext;
    }

    public DbResult clearTable(DbSession paramDbSession) {
        return store.clearTable(paramDbSession, tableName, context);
    }

    /**
     * run is the DbAction entry point and only delegates to clearTable.
     */
    @Override
    public Object run(DbSession session) {
        return clearTable(session);
    }
}
