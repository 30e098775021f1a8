package com.igaworks.storage.db;

/**
 * One step chained on a DbResult: it is handed the finished result and returns its own value (or,
 * for continueWithTask and onSuccessTask, a DbResult to wait for).
 */
public interface TaskCallback {

    Object then(DbResult result) throws Exception;
}
