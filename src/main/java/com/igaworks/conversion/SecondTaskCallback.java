/*
 * Starts the runSecondTask chain by taking the opened session from the incoming result and
 * beginning a transaction. It then hands off to SecondTaskChainCallback, which runs the task,
 * marks success and closes the session while keeping the task's result.
 */
package com.igaworks.conversion;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

class SecondTaskCallback implements TaskCallback {

    private final DbTask task;
    final DbTaskRunner owner;

    SecondTaskCallback(DbTaskRunner owner, DbTask task) {
        this.owner = owner;
        this.task = task;
    }

    public DbResult startTransaction(DbResult result) {
        DbSession database = (DbSession) result.getResult();
        return database.beginTransaction().onSuccessTask(new SecondTaskChainCallback(this, this.task, database));
    }

    @Override
    public Object then(DbResult result) {
        return startTransaction(result);
    }

}
