/*
 * Looks up one ReEngagementConversionTbl row by _id and chains ReEngagementRetryUpsert onto the
 * query. That step inserts a new retry row or raises the stored retry count.
 */
package com.igaworks.conversion;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;

class ReEngagementIdQuery implements DbTask {
    final DeeplinkConversionDao dao;
    private final int key;
    private final int conversionKey;
    private final String deeplinkInfo;

    ReEngagementIdQuery(DeeplinkConversionDao dao, int key, int conversionKey, String deeplinkInfo)
    {
        this.dao = dao;
        this.key = key;
        this.conversionKey = conversionKey;
        this.deeplinkInfo = deeplinkInfo;
    }

    public DbResult selectRetry(DbSession dbSession) {
        // Only _id and retry_count are selected, and ReEngagementRetryUpsert reads retry_count at
        // column index 1. Because key is an int, the concatenated where clause holds only digits
        // and a sign.
        DbResult dbResult =

                dbSession
                        .query(
                                "ReEngagementConversionTbl",
                                new String[]{"_id", "retry_count"},
                                "_id="+key, null)
                        .continueWithTask(
                                new ReEngagementRetryUpsert(this, conversionKey, deeplinkInfo, key, dbSession));

        return dbResult;
    }

    @Override
    public Object execute(DbSession session) {
        return selectRetry(session);
    }


}
