/*
 * Deletes the ThirdPartyConversionTbl row keyed by the conversion id, logging the key under the
 * IGAW_QA tag at level 2 first.
 */
package com.igaworks.conversion;

import com.igaworks.core.IgaLogger;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;

class ThirdPartyRetryRemover implements DbTask {

    private final int key;
    final DeeplinkConversionDao owner;

    ThirdPartyRetryRemover(DeeplinkConversionDao owner, int conversionId) {
        this.owner = owner;
        this.key = conversionId;
    }

    public DbResult removeRetry(DbSession database) {
        IgaLogger.log(DeeplinkConversionDao.appContext, "IGAW_QA", "ThirdPartyConversion: removeRetryCount key =  " + this.key, 2);
        // The int key is concatenated into the selection, and the delete's result is passed
        // through makeVoid before return.
        return database.delete("ThirdPartyConversionTbl", "_id=" + this.key, null).makeVoid();
    }

    @Override
    public Object execute(DbSession database) {
        return removeRetry(database);
    }

}
