/*
 * Contract for a unit of work run against a supplied DbSession.
 */
package com.igaworks.tracking.db;

import com.igaworks.storage.db.DbSession;

interface DbAction {

    Object run(DbSession session);
}
