/*
 * Maps a query cursor to a list of ConversionData by column position, and shares that mapping with
 * ReEngagementRowMapper through the static toConversions.
 */
package com.igaworks.conversion;

import android.database.Cursor;

import com.igaworks.model.ConversionData;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

/**
 * Turns ThirdPartyConversionTbl rows (_id, conversion_key, deeplink_info, retry_count, isDirty)
 * into ConversionData.
 */
class ConversionRowMapper implements TaskCallback {

    final ConversionQuery query;

    ConversionRowMapper(ConversionQuery query) {
        this.query = query;
    }

    @Override
    public Object then(DbResult result) {
        return toConversions((Cursor) result.getResult());
    }

    static ArrayList toConversions(Cursor cursor) {
        ArrayList<ConversionData> conversions = new ArrayList<ConversionData>();
        // On an empty cursor moveToFirst is false and isAfterLast is true, so the loop is skipped
        // and an empty list is returned; the cursor is closed either way.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            conversions.add(new ConversionData(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getInt(3), cursor.getInt(4)));
            cursor.moveToNext();
        }
        cursor.close();
        return conversions;
    }
}
