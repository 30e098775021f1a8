/*
 * Reads the ThirdPartyConversionTbl row whose _id equals the conversion id, taking the _id and
 * retry_count columns in that order. It then passes the cursor to ThirdPartyRetryUpsert, which
 * either increments the stored retry count or inserts a new row.
 */
package com.igaworks.conversion;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;

class ThirdPartyRetryQuery implements DbTask {

    private final String deeplinkInfo;
    private final int maxRetries;
    private final int conversionId;
    final DeeplinkConversionDao owner;

    ThirdPartyRetryQuery(DeeplinkConversionDao owner, int conversionId, int maxRetries, String deeplinkInfo) {
        this.owner = owner;
        this.conversionId = conversionId;
        this.maxRetries = maxRetries;
        this.deeplinkInfo = deeplinkInfo;
    }

    public DbResult queryRetryCount(DbSession database) {
        // The projection order matters: ThirdPartyRetryUpsert reads column index 1 as retry_count.
        return database.query(
            "ThirdPartyConversionTbl",
            new String[] { "_id", "retry_count" },
            "_id=" + conversionId,
            null
        ).onSuccessTask(new ThirdPartyRetryUpsert(this, maxRetries, deeplinkInfo, conversionId, database));
    }

    @Override
    public Object execute(DbSession database) {
        return queryRetryCount(database);
    }

}
