/*
 * Middle step of ImpressionQuery's chain. It stores the mapped impression rows in the shared
 * holder, then either removes those rows (compat) or sets their isDirty flag to 1 in
 * tbl_ImpressionTracking, and returns the store's DbResult. This step's own result is the write
 * outcome, not the list, so the holder is what lets ImpressionListProvider return the rows
 * afterwards.
 */
package com.igaworks.tracking.db;

import android.content.Context;
import android.util.Log;

import com.igaworks.core.IgaLogger;
import com.igaworks.storage.db.DbListHolder;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

class ImpressionDirtyUpdater implements TaskCallback {

    private final DbSession session;
    private final Context context;
    private final boolean compat;
    private final DbListHolder holder;
    final ImpressionQuery query;

    ImpressionDirtyUpdater(
            ImpressionQuery query
            , DbListHolder holder
            , boolean compat, Context context, DbSession session) {
        this.query = query;
        this.holder = holder;
        this.compat = compat;
        this.context = context;
        this.session = session;
    }

    public DbResult updateImpressionDirty(DbResult result) {

        // The holder must be set before the write, because both branches read the rows back from
        // it and the later list step returns whatever it holds.
        holder.set((ArrayList) result.getResult());

        try {
            DbResult outcome;
            if (this.compat) {
                IgaLogger.logWithFlag(
                        this.context
                        , "IGAW_QA"
                        , "Compat >> removeImpressionTrackingData"
                        , 2
                        , true);

                // Compat removes the rows through removeTrackings. Otherwise updateIsDirty gets flag 1,
                // where DeleteTrackingsTask passes 0.
                outcome = query.store.removeTrackings(this.context, holder.get(), session, "tbl_ImpressionTracking");
            } else {
                outcome = query.store.updateIsDirty(this.context, holder.get(), 1, session, "tbl_ImpressionTracking");
            }
            return outcome;
        } catch (Exception e) {
            // Any exception from the store call is logged and swallowed, and the step then yields
            // null instead of a DbResult.
            Log.e(
                    "IGAW_QA",
                    "Impression tracking >> @updateIsDirtyProperpy Error" + e.getMessage());
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public Object then(DbResult result) {
        return updateImpressionDirty(result);
    }
}
