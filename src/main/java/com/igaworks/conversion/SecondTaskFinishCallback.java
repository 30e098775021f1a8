/*
 * Marks the open transaction successful after the task has succeeded, then forwards the task's
 * result.
 */
package com.igaworks.conversion;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

class SecondTaskFinishCallback implements TaskCallback {

    private final DbSession database;
    final SecondTaskChainCallback owner;

    SecondTaskFinishCallback(SecondTaskChainCallback owner, DbSession database) {
        this.owner = owner;
        this.database = database;
    }

    public DbResult markSuccessful(DbResult result) {
        this.database.setTransactionSuccessful();
        // Returning the incoming result instead of setTransactionSuccessful's is what lets
        // runSecondTask callers receive the task's own result.
        return result;
    }

    @Override
    public Object then(DbResult result) {
        return markSuccessful(result);
    }

}
