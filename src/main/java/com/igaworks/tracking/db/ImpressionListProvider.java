/*
 * Last step of ImpressionQuery's chain. It ignores the incoming result and returns the impression
 * list that ImpressionDirtyUpdater placed in the shared holder, so the chain ends with the rows
 * read rather than the write outcome.
 */
package com.igaworks.tracking.db;

import com.igaworks.storage.db.DbListHolder;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

class ImpressionListProvider implements TaskCallback {

    private final DbListHolder holder;
    final ImpressionQuery query;

    ImpressionListProvider(
            ImpressionQuery query, DbListHolder holder) {
        this.query = query;
        this.holder = holder;
    }

    public ArrayList getImpressions(DbResult result) {
        return holder.get();
    }

    @Override
    public Object then(DbResult result) {
        return getImpressions(result);
    }
}
