/*
 * Last step of the ReEngagementSelector chain. It takes the record list built by
 * ReEngagementRowMapper and passes it, with version 1 and the ReEngagementConversionTbl name, to
 * the selector DAO's retryReEngagementConversions on the same session.
 */
package com.igaworks.conversion;

import android.content.Context;

import com.igaworks.model.ConversionRecord;
import com.igaworks.storage.db.TaskUtils;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

class ReEngagementCleaner implements TaskCallback {
    final ReEngagementSelector selector;
    private final Context context;
    private final DbSession database;

    ReEngagementCleaner(ReEngagementSelector selector, Context context, DbSession database)
    {
        this.selector = selector;
        this.context = context;
        this.database = database;
    }

    public ArrayList removeReEngagement(DbResult result) {
        // The previous step's result must be an ArrayList of ConversionRecord, or this cast fails.
        ArrayList<ConversionRecord> records = (ArrayList)result.getResult();
        int version = 1;

        DbResult cleanResult =
                selector
                        .dao
                        .retryReEngagementConversions(context, records, version, database, "ReEngagementConversionTbl");

        // The DAO's result goes to TaskUtils.waitFor before the same list is returned as this
        // step's result.
        TaskUtils.waitFor(cleanResult);

        return records;
    }

    @Override
    public Object then(DbResult result) {
        return removeReEngagement(result);
    }


}
