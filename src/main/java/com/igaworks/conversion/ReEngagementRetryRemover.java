/*
 * Deletes the ReEngagementConversionTbl row whose _id equals the given key, logging the key first.
 */
package com.igaworks.conversion;

import com.igaworks.core.IgaLogger;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;

class ReEngagementRetryRemover implements DbTask {
    final DeeplinkConversionDao dao;
    private final int key;

    ReEngagementRetryRemover(DeeplinkConversionDao dao, int key)
    {
        this.dao = dao;
        this.key = key;
    }

    public DbResult removeRetryCount(DbSession query) {
        // Logs through the DAO's static context, so this task needs no Context of its own.
        IgaLogger.log(DeeplinkConversionDao.context, "IGAW_QA", "DeeplinkReEngaMnt: removeRetryCount key =  " + key, 2);
        DbResult deleteResult = query.delete("ReEngagementConversionTbl", "_id=" + key, null).makeVoid();

        return deleteResult;
    }

    @Override
    public Object execute(DbSession session) {
        return removeRetryCount(session);
    }


}
