/*
 * Final step of runTask: closes the session once the task's result arrives and passes that result
 * on unchanged.
 */
package com.igaworks.conversion;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

class TransactionEndCallback implements TaskCallback {

    private final DbSession database;
    final NestedTransactionCallback owner;

    TransactionEndCallback(NestedTransactionCallback owner, DbSession database) {
        this.owner = owner;
        this.database = database;
    }

    public DbResult closeDatabase(DbResult result) {
        // Only close is called here because NestedTransactionCallback never begins a transaction,
        // so there is none to end.
        this.database.close();
        return result;
    }

    @Override
    public Object then(DbResult result) {
        return closeDatabase(result);
    }

}
