/*
 * Maps a re-engagement query's cursor through ConversionRowMapper.toConversions, which reads the
 * same five columns by position and closes the cursor.
 */
package com.igaworks.conversion;

import android.database.Cursor;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

/**
 * Turns ReEngagementConversionTbl rows, shaped as ThirdPartyConversionTbl's, into ConversionData.
 */
class ReEngagementRowMapper implements TaskCallback {

    final ReEngagementSelector selector;

    ReEngagementRowMapper(ReEngagementSelector selector) {
        this.selector = selector;
    }

    @Override
    public Object then(DbResult result) {
        return ConversionRowMapper.toConversions((Cursor) result.getResult());
    }
}
