/*
 * Unit of database work that receives an open session; callers cast its result to DbResult.
 */
package com.igaworks.conversion;

import com.igaworks.storage.db.DbSession;

public interface DbTask {
    Object execute(DbSession database);
}
