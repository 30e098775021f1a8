/*
 * Reads the ReEngagementConversionTbl rows whose isDirty is 0 and chains two steps onto the query.
 * ReEngagementRowMapper turns the cursor into records, then ReEngagementCleaner hands those
 * records to the DAO.
 */
package com.igaworks.conversion;

import android.content.Context;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;

class ReEngagementSelector implements DbTask {
    final DeeplinkConversionDao dao;
    private final Context context;

    ReEngagementSelector(DeeplinkConversionDao dao, Context context)
    {
        this.dao = dao;
        this.context = context;
    }

    public DbResult selectReEngagement(DbSession query) {
        // The mapper reads columns by position, so this projection order must match it.
        return query
                .query("ReEngagementConversionTbl", new String[]{"_id", "conversion_key", "deeplink_info", "retry_count", "isDirty"}, "isDirty = 0", null)
                .continueWith(new ReEngagementRowMapper(this))
                .continueWith(new ReEngagementCleaner(this, context, query));
    }

    @Override
    public Object execute(DbSession session) {
        return selectReEngagement(session);
    }


}
