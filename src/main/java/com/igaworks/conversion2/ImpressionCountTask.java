/*
 * Second step of the chain built by NetworkExecutor.dispatchConversionTasks. It puts the tracking
 * records loaded by TrackingQueryTask into the shared DbListHolder, then loads impression records.
 * ConversionDispatchTask then gets one set through the holder and the other as its input.
 */
package com.igaworks.conversion2;

import android.content.Context;

import com.igaworks.tracking.db.TrackingDatabase;
import com.igaworks.storage.db.DbListHolder;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

class ImpressionCountTask implements TaskCallback {

    final NetworkExecutor owner;

    private final DbListHolder pendingList;
    private final Context context;

    ImpressionCountTask(NetworkExecutor owner, DbListHolder pendingList, Context context) {
        this.owner = owner;
        this.pendingList = pendingList;
        this.context = context;
    }

    public DbResult loadImpressionCounts(DbResult input) {
        // The previous step's result is stored as an ArrayList. Storing it here is the only way it
        // reaches the final dispatch task, whose input is the impression query instead.
        this.pendingList.set((ArrayList) input.getResult());
        return TrackingDatabase.getInstance(context).getImpressionRecords(false, context);
    }

    @Override
    public Object then(DbResult data) {
        return this.loadImpressionCounts(data);
    }
}
