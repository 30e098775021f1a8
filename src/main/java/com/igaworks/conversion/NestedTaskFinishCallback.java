/*
 * Marks the open transaction successful after the task in NestedTaskChainCallback. It returns the
 * result of setTransactionSuccessful instead of the task's own result, which
 * SecondTaskFinishCallback keeps instead.
 */
package com.igaworks.conversion;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

class NestedTaskFinishCallback implements TaskCallback {

    private final DbSession database;
    final NestedTaskChainCallback owner;

    NestedTaskFinishCallback(NestedTaskChainCallback owner, DbSession database) {
        this.owner = owner;
        this.database = database;
    }

    public DbResult markSuccessful(DbResult result) {
        return this.database.setTransactionSuccessful();
    }

    @Override
    public Object then(DbResult result) {
        return markSuccessful(result);
    }

}
