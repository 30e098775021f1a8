/*
 * Chain step that deletes every row of tbl_ImpressionTracking through the session held from
 * construction, ignoring the result of the step before it.
 */
package com.igaworks.tracking.db;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

class ImpressionClearer implements TaskCallback {

    private final DbSession session;
    final TrackingDatabase store;

    ImpressionClearer(TrackingDatabase store, DbSession session) {
        this.store = store;
        this.session = session;
    }

    public DbResult clearImpressions(DbResult result) {
        // A null where clause and null arguments mean no filter, so the whole table is emptied.
        return session.delete("tbl_ImpressionTracking", null, null);
    }

    @Override
    public Object then(DbResult result) {
        return clearImpressions(result);
    }
}
