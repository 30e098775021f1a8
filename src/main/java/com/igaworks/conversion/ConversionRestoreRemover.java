/*
 * Deletes the ConversionRestore row keyed by the conversion id, logging the key under the IGAW_QA
 * tag at level 2 first.
 */
package com.igaworks.conversion;

import com.igaworks.core.IgaLogger;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;

class ConversionRestoreRemover implements DbTask {

    private final int conversionId;
    final DeeplinkConversionDao owner;

    ConversionRestoreRemover(DeeplinkConversionDao owner, int conversionId) {
        this.owner = owner;
        this.conversionId = conversionId;
    }

    public DbResult removeRestore(DbSession database) {
        IgaLogger.log(DeeplinkConversionDao.appContext, "IGAW_QA", "removeRetryCount key =  " + this.conversionId, 2);
        // The selection matches only rows with this _id, and the delete's result is passed through
        // makeVoid before being returned.
        return database.delete("ConversionRestore", "_id=" + this.conversionId, null).makeVoid();
    }

    @Override
    public Object execute(DbSession database) {
        return removeRestore(database);
    }

}
