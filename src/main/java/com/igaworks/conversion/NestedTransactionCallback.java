/*
 * Used by runTask: takes the opened session from the incoming result and runs the task on it
 * without beginning a transaction. TransactionEndCallback then closes the session and passes on
 * the task's result.
 */
package com.igaworks.conversion;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

class NestedTransactionCallback implements TaskCallback {

    private final DbTask task;
    final DbTaskRunner owner;

    NestedTransactionCallback(DbTaskRunner owner, DbTask task) {
        this.owner = owner;
        this.task = task;
    }

    public DbResult executeTask(DbResult result) {
        DbSession database = (DbSession) result.getResult();
        return ((DbResult) this.task.execute(database)).continueWithTask(new TransactionEndCallback(this, database));
    }

    @Override
    public Object then(DbResult result) {
        return executeTask(result);
    }

}
