/*
 * Second step of the chain built by NetworkExecutor.dispatchTrackingTasks. It stores the app
 * tracking records from AppTrackingTask in the shared DbListHolder, then loads every
 * tbl_ImpressionTracking record. TrackingDispatchTask receives both: the first set through the
 * holder, the second as its input.
 */
package com.igaworks.conversion2;

import android.content.Context;

import com.igaworks.tracking.db.TrackingDatabase;
import com.igaworks.storage.db.DbListHolder;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

class ImpressionTrackingTask implements TaskCallback {

    final NetworkExecutor owner;

    private final DbListHolder pendingList;
    private final Context context;

    ImpressionTrackingTask(NetworkExecutor owner, DbListHolder pendingList, Context context) {
        this.owner = owner;
        this.pendingList = pendingList;
        this.context = context;
    }

    public DbResult loadImpressionTable(DbResult input) {
        this.pendingList.set((ArrayList) input.getResult());
        return TrackingDatabase.getInstance(context).getTableRecords(context, "tbl_ImpressionTracking");
    }

    @Override
    public Object then(DbResult data) {
        return this.loadImpressionTable(data);
    }
}
