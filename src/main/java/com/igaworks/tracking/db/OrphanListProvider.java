/*
 * Chain step that ignores its incoming result and returns the list currently in the shared
 * DbListHolder. Its output therefore depends on what earlier steps stored in the holder or cleared
 * from it.
 */
package com.igaworks.tracking.db;

import com.igaworks.storage.db.DbListHolder;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

class OrphanListProvider implements TaskCallback {

    private final DbListHolder holder;
    final TrackingDatabase store;

    OrphanListProvider(
            TrackingDatabase store, DbListHolder holder) {
        this.store = store;
        this.holder = holder;
    }

    public ArrayList getOrphanTrackings(DbResult result) {
        return holder.get();
    }

    @Override
    public Object then(DbResult result) {
        return getOrphanTrackings(result);
    }
}
