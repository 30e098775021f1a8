/*
 * Last step of the ConversionRestoreSelector chain. It takes the record list built by
 * RestoreRowMapper and passes it, with version 1 and the ConversionRestore table name, to the
 * selector DAO's retryConversions on the same session.
 */
package com.igaworks.conversion;

import android.content.Context;

import com.igaworks.model.ConversionRecord;
import com.igaworks.storage.db.TaskUtils;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

class ConversionRestoreCleaner implements TaskCallback {
    final ConversionRestoreSelector selector;
    private final Context context;
    private final DbSession query;

    ConversionRestoreCleaner(ConversionRestoreSelector selector, Context context, DbSession query)
    {
        this.selector = selector;
        this.context = context;
        this.query = query;
    }

    public ArrayList removeRestored(DbResult result) {
        // The previous step's result must be RestoreRowMapper's ArrayList of ConversionRecord; any
        // other type fails this cast.
        ArrayList<ConversionRecord> entries = (ArrayList)result.getResult();
        int version = 1;

        DbResult deleteResult =
                selector
                        .dao
                        .retryConversions(context, entries, version, query, "ConversionRestore");
        // The DAO's result goes to TaskUtils.waitFor before returning, and the same list becomes
        // this step's result.
        TaskUtils.waitFor(deleteResult);

        return entries;
    }

    @Override
    public Object then(DbResult result) {
        return removeRestored(result);
    }


}
