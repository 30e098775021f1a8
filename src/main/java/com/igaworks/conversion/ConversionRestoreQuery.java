/*
 * Looks up the ConversionRestore row whose _id equals the conversion id, reading the _id and
 * retry_count columns. The cursor result is then passed to ConversionRestoreUpsert, along with the
 * retry limit, the deeplink info, the id and the same session. Through execute, the query can be
 * handed to any DbTaskRunner method that takes a DbTask.
 */
package com.igaworks.conversion;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;

class ConversionRestoreQuery implements DbTask {

    private final String deeplinkInfo;
    private final int maxRetries;
    private final int conversionId;
    final DeeplinkConversionDao owner;

    ConversionRestoreQuery(DeeplinkConversionDao owner, int conversionId, int maxRetries, String deeplinkInfo) {
        this.owner = owner;
        this.conversionId = conversionId;
        this.maxRetries = maxRetries;
        this.deeplinkInfo = deeplinkInfo;
    }

    /**
     * The id is an int concatenated into the selection, so no quoting or selection args are
     * needed; the args array is null.
     */
    public DbResult queryRestore(DbSession database) {
        return database.query(
            "ConversionRestore",
            new String[] { "_id", "retry_count" },
            "_id=" + conversionId,
            null
        ).onSuccessTask(new ConversionRestoreUpsert(this, maxRetries, deeplinkInfo, conversionId, database));
    }

    @Override
    public Object execute(DbSession database) {
        return queryRestore(database);
    }

}
