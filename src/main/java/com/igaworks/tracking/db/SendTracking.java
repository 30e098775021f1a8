/*
 * Captures a tracking's name, value, timestamp, compat flag and context so that processTracking
 * can run once a DbSession is supplied. run returns the store's DbResult as is.
 */
package com.igaworks.tracking.db;

import android.content.Context;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;

class SendTracking implements DbAction {

    private final String name;
    private final String value;
    private final Context context;
    private final long time;
    private final boolean compat;
    final TrackingDatabase store;

    SendTracking(TrackingDatabase store, boolean compat, Context context, String name, String value, long time) {
        this.store = store;
        this.compat = compat;
        this.context = context;
        this.name = name;
        this.value = value;
        this.time = time;
    }

    public DbResult sendTracking(DbSession paramDbSession) {
        // Arguments are forwarded in processTracking's order, with compat first and the session
        // second, not in the constructor's order.
        return store.processTracking(compat, paramDbSession, this.context, this.name, this.value, this.time);
    }

    @Override
    public Object run(DbSession session) {
        return sendTracking(session);
    }
}
