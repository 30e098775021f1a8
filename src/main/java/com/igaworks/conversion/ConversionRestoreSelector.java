/*
 * Reads the ConversionRestore rows whose isDirty is 0 and chains two steps onto the query.
 * RestoreRowMapper turns the cursor into records, then ConversionRestoreCleaner hands those
 * records to the DAO.
 */
package com.igaworks.conversion;

import android.content.Context;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;

class ConversionRestoreSelector implements DbTask {
    final DeeplinkConversionDao dao;
    private final Context context;

    ConversionRestoreSelector(DeeplinkConversionDao dao, Context context)
    {
        this.dao = dao;
        this.context = context;
    }

    public DbResult selectPendingRestores(DbSession query) {
        // RestoreRowMapper reads columns by index in this order, so the projection and the mapper
        // must change together.
        return query.query("ConversionRestore", new String[]{"_id", "conversion_key", "commerce_click_id", "link_param", "retry_count", "isDirty"}, "isDirty = 0",  null)
                .continueWith(new RestoreRowMapper(this))
                .continueWith(new ConversionRestoreCleaner(this, context, query));
    }

    @Override
    public Object execute(DbSession session) {
        return selectPendingRestores(session);
    }


}
