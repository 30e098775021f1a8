package com.igaworks.storage.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * One use of the SDK's database, from open to close. Each call runs at once on the calling thread
 * and hands back a finished DbResult; a failing call throws, which faults the chain step it runs
 * in. A transaction belongs to the thread that began it.
 */
public class DbSession {

    private final SQLiteDatabase database;

    /**
     * Takes one reference on the database, which close gives back.
     */
    public DbSession(SQLiteDatabase database) {
        this.database = database;
        database.acquireReference();
    }

    public DbResult query(String table, String[] columns, String selection, String[] selectionArgs) {
        return DbResult.forResult(database.query(table, columns, selection, selectionArgs, null, null, null));
    }

    public DbResult rawQuery(String sql, String[] selectionArgs) {
        return DbResult.forResult(database.rawQuery(sql, selectionArgs));
    }

    public DbResult insert(String table, ContentValues values) {
        return DbResult.forResult(Long.valueOf(database.insertOrThrow(table, null, values)));
    }

    public DbResult update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return DbResult.forResult(Integer.valueOf(database.update(table, values, whereClause, whereArgs)));
    }

    public DbResult delete(String table, String whereClause, String[] whereArgs) {
        return DbResult.forResult(Integer.valueOf(database.delete(table, whereClause, whereArgs)));
    }

    public DbResult beginTransaction() {
        database.beginTransaction();
        return DbResult.forResult(null);
    }

    public DbResult begin() {
        return beginTransaction();
    }

    public DbResult setTransactionSuccessful() {
        database.setTransactionSuccessful();
        return DbResult.forResult(null);
    }

    public void endTransaction() {
        database.endTransaction();
    }

    /**
     * Marks the open transaction successful and ends it; does nothing when none is open.
     */
    public DbResult commit() {
        if (database.inTransaction()) {
            database.setTransactionSuccessful();
            database.endTransaction();
        }
        return DbResult.forResult(null);
    }

    /**
     * Ends the open transaction without marking it successful; does nothing when none is open.
     */
    public void rollback() {
        if (database.inTransaction()) {
            database.endTransaction();
        }
    }

    public void close() {
        database.releaseReference();
    }
}
