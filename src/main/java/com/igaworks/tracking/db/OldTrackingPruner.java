package com.igaworks.tracking.db;

import android.content.Context;

import com.igaworks.core.IgaLogger;
import com.igaworks.storage.db.DbListHolder;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

/**
 * Keeps the loaded tracking list, or drops it and prunes the store when there are too many rows.
 */
class OldTrackingPruner implements TaskCallback {

    private final DbSession session;
    private final Context context;
    private final DbListHolder holder;
    final TrackingDatabase store;

    OldTrackingPruner(
            TrackingDatabase store,
            DbListHolder holder,
            Context context, DbSession session) {
        this.store = store;
        this.holder = holder;
        this.context = context;
        this.session = session;
    }

    /**
     * tracking이 750개를 넘으면 sqlite에 있는 tracking 삭제
     */
    public DbResult pruneOldTrackings(DbResult result) {
        holder.set((ArrayList) result.getResult());
        DbResult askResult;

        // At 751 or more rows the held list is emptied before removeOldTrackings runs, so later reads of
        // holder get an empty list. At 750 or fewer, the rows stay and the step yields a result of
        // null.
        if (holder.get().size() > 750) {
            IgaLogger.logWithFlag(
                    context,
                    "IGAW_QA",
                    "ADBrixManager > too old tracking activities will be removed",
                    2, false);

            holder.set(new ArrayList());
            askResult = store.removeOldTrackings(session);
        } else {
            askResult = DbResult.forResult((Object) null);
        }

        return askResult;
    }

    @Override
    public Object then(DbResult result) {
        return pruneOldTrackings(result);
    }
}
