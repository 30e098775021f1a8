/*
 * Runs the task inside the transaction opened by NestedTaskCallback. NestedTaskFinishCallback then
 * marks success after the task, and NestedTaskCleanupCallback ends the transaction and closes the
 * session.
 */
package com.igaworks.conversion;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

class NestedTaskChainCallback implements TaskCallback {

    private final DbTask task;
    private final DbSession database;
    final NestedTaskCallback owner;

    NestedTaskChainCallback(NestedTaskCallback owner, DbTask task, DbSession database) {
        this.owner = owner;
        this.task = task;
        this.database = database;
    }

    public DbResult executeInTransaction(DbResult result) {
        // The beginTransaction result passed in is ignored, and the task must return a DbResult or
        // the cast fails. Cleanup is chained with continueWithTask rather than onSuccessTask.
        return ((DbResult) this.task.execute(this.database)).onSuccessTask(new NestedTaskFinishCallback(this, this.database)).continueWithTask(new NestedTaskCleanupCallback(this, this.database));
    }

    @Override
    public Object then(DbResult result) {
        return executeInTransaction(result);
    }

}
