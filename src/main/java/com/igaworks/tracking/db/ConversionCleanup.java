/*
 * Final callback that ends a database session: it commits, then closes, the session given at
 * construction and passes the incoming result through untouched.
 */
package com.igaworks.tracking.db;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

class ConversionCleanup implements TaskCallback {

    private final DbSession session;
    final FlushStep query;

    ConversionCleanup(FlushStep query, DbSession session) {
        this.query = query;
        this.session = session;
    }

    /**
     * session 정리 후 결과 반환
     */
    public DbResult closeSession(DbResult result) {
        // Commit runs before close, so the session is closed only after its pending work has been
        // committed.
        session.commit();
        session.close();
        return result;
    }

    @Override
    public Object then(DbResult result) {
        return closeSession(result);
    }
}
