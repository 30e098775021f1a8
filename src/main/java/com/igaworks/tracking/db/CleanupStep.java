/*
 * Callback that ReadThenCleanup attaches through ensure. It closes the captured session and
 * returns the incoming result unchanged, so the action's outcome still reaches callers.
 */
package com.igaworks.tracking.db;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

class CleanupStep
  implements TaskCallback
{
  private final DbSession row;
  
  CleanupStep(ReadThenCleanup paramReadThenCleanup, DbSession paramDbSession)
  {
    this.row = paramDbSession;
  }
  
  public DbResult cleanup(DbResult paramDbResult)
  {
    this.row.close();
    return paramDbResult;
  }
  
  @Override
  public Object then(DbResult paramDbResult)
  {
    return cleanup(paramDbResult);
  }
}
