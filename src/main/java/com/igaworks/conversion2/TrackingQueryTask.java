/*
 * First step of the chain built by NetworkExecutor.dispatchConversionTasks. It ignores its input
 * and queries tracking records from TrackingDatabase using the key, value and expiryMillis fixed
 * at construction. The DbResult it returns is unpacked by ImpressionCountTask into the shared
 * holder.
 */
package com.igaworks.conversion2;

import android.content.Context;

import com.igaworks.tracking.db.TrackingDatabase;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

class TrackingQueryTask implements TaskCallback {

    final NetworkExecutor owner;

    private final Context context;
    private final String key;
    private final String value;
    /**
     * Holds the recordId argument that dispatchConversionTasks passes in.
     */
    private final long expiryMillis;

    TrackingQueryTask(NetworkExecutor owner, Context context, String key, String value, long expiryMillis) {
        this.owner = owner;
        this.context = context;
        this.key = key;
        this.value = value;
        this.expiryMillis = expiryMillis;
    }

    public DbResult loadTrackingData(DbResult input) {
        return TrackingDatabase.getInstance(context).getTrackingRecords(false, this.context, this.key, this.value, this.expiryMillis);
    }

    @Override
    public Object then(DbResult data) {
        return this.loadTrackingData(data);
    }
}
