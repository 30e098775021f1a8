/*
 * Chain step that caps how many tracking rows are kept. It stores the incoming list in the shared
 * holder, and when that list has more than 750 entries it logs, empties the holder and asks the
 * store to remove old trackings through the session. The returned DbResult is either the store's
 * removal result or an immediate null result, so the next step can continue in both cases.
 */
package com.igaworks.tracking.db;

import android.content.Context;

import com.igaworks.core.IgaLogger;
import com.igaworks.storage.db.DbListHolder;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

class OrphanTrackingPruner implements TaskCallback {

    private final DbSession session;
    private final Context context;
    private final DbListHolder holder;
    final TrackingDatabase store;

    OrphanTrackingPruner(TrackingDatabase store, DbListHolder holder, Context context, DbSession session) {
        this.store = store;
        this.holder = holder;
        this.context = context;
        this.session = session;
    }

    public DbResult pruneOrphanTrackings(DbResult result) {
        // The incoming result must hold an ArrayList, or the cast throws ClassCastException.
        holder.set((ArrayList) result.getResult());
        DbResult orphanResult;

        // At 751 or more rows the holder is cleared before removeOldTrackings runs, so later reads of
        // holder get an empty list. Otherwise the rows stay and the result is null.
        if (holder.get().size() > 750) {
            IgaLogger.logWithFlag(
                    context,
                    "IGAW_QA",
                    "getOrphanDirtyrackingActivitiesInDB > too old tracking activities will be removed",
                    2, false);

            holder.set(new ArrayList());

            orphanResult = store.removeOldTrackings(session);
        } else {
            orphanResult = DbResult.forResult((Object) null);
        }
        return orphanResult;
    }

    @Override
    public Object then(DbResult result) {
        return pruneOrphanTrackings(result);
    }
}
