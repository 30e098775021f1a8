package com.igaworks.conversion;

import android.content.Context;

import com.igaworks.storage.db.DbResult;

public class DbTaskRunner {

    /**
     * Shared by every runner and must be set before any run method is called. If openDatabase
     * fails, the task never runs.
     */
    protected static DbOpenHelper taskQueue;
    protected static Context appContext;

    // Opens the database, runs the task and closes the database afterwards.
    protected DbResult runTask(DbTask task) {
        // No transaction is used here. The session is closed even when the task fails.
        return taskQueue.openDatabase().onSuccessTask(new NestedTransactionCallback(this, task));
    }

    // Runs the task inside a transaction that is committed when the task succeeds.
    protected DbResult runNestedTask(DbTask task) {
        return taskQueue.openDatabase().onSuccessTask(new NestedTaskCallback(this, task));
    }

    // Like runNestedTask, but keeps the task's own result instead of the commit result.
    protected DbResult runSecondTask(DbTask task) {
        return taskQueue.openDatabase().onSuccessTask(new SecondTaskCallback(this, task));
    }

}
