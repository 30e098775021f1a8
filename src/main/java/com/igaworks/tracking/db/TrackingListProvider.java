/*
 * Chain step that discards its incoming result and returns the list held in the shared
 * DbListHolder, so the chain ends with the held trackings instead of the previous step's result.
 */
package com.igaworks.tracking.db;

import com.igaworks.storage.db.DbListHolder;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

class TrackingListProvider implements TaskCallback {

    private final DbListHolder holder;
    final TrackingDatabase store;

    TrackingListProvider(TrackingDatabase store, DbListHolder holder) {
        this.store = store;
        this.holder = holder;
    }

    public ArrayList getTrackings(DbResult result) {
        return this.holder.get();
    }

    @Override
    public Object then(DbResult result) {
        return getTrackings(result);
    }
}
