/*
 * Reads the pending rows of ThirdPartyConversionTbl and passes them through a chain of callbacks.
 * The query's result goes to ConversionRowMapper, and that step's output goes to
 * ThirdPartyConversionListLoader, which also gets the context and the same session. execute is the
 * entry point and returns the chained result.
 */
package com.igaworks.conversion;

import android.content.Context;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;

class ConversionQuery implements DbTask {

    final DeeplinkConversionDao clearer;
    private final Context context;

    ConversionQuery(DeeplinkConversionDao clearer, Context paramContext) {
        this.clearer = clearer;
        this.context = paramContext;
    }

    /**
     * isDirty가 0인 ThirdPartyConversionTbl 행 조회 후 처리
     */
    public DbResult queryConversions(DbSession paramDbSession) {
        // Only rows with isDirty = 0 are selected, and because the selection takes no arguments it
        // passes null.
        return paramDbSession
                .query(
                        "ThirdPartyConversionTbl",
                        new String[]{
                                "_id",
                                "conversion_key",
                                "deeplink_info",
                                "retry_count",
                                "isDirty"
                        },
                        "isDirty = 0",
                        null
                )
                .continueWith(
                        new ConversionRowMapper(this)
                )
                .continueWith(
                        new ThirdPartyConversionListLoader(this, context, paramDbSession)
                );
    }

    @Override
    public Object execute(DbSession paramDbSession) {
        return queryConversions(paramDbSession);
    }
}
