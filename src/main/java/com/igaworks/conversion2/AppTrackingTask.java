/*
 * Loads every record of the tbl_AppTracking table as the first step of the chain built by
 * NetworkExecutor.dispatchTrackingTasks. Its own input is ignored, and the DbResult it returns
 * becomes the input of ImpressionTrackingTask.
 */
package com.igaworks.conversion2;

import android.content.Context;

import com.igaworks.tracking.db.TrackingDatabase;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

class AppTrackingTask implements TaskCallback {

    final NetworkExecutor owner;

    private final Context context;

    AppTrackingTask(NetworkExecutor owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    public DbResult loadAppTrackingTable(DbResult input) {
        return TrackingDatabase.getInstance(context).getTableRecords(context, "tbl_AppTracking");
    }

    @Override
    public Object then(DbResult data) {
        return this.loadAppTrackingTable(data);
    }
}
