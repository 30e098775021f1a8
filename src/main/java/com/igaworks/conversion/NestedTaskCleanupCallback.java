/*
 * Last step of the runNestedTask chain: ends the transaction, closes the session, and returns the
 * incoming result unchanged.
 */
package com.igaworks.conversion;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

class NestedTaskCleanupCallback implements TaskCallback {

    private final DbSession database;
    final NestedTaskChainCallback owner;

    NestedTaskCleanupCallback(NestedTaskChainCallback owner, DbSession database) {
        this.owner = owner;
        this.database = database;
    }

    public DbResult finishTransaction(DbResult result) {
        // The transaction is ended before the session is closed, since closing first would leave
        // no open session on which to end it.
        this.database.endTransaction();
        this.database.close();
        return result;
    }

    @Override
    public Object then(DbResult result) {
        return finishTransaction(result);
    }

}
