package com.igaworks.tracking.db;

import com.igaworks.util.async.DbResult;
import com.igaworks.util.async.DbSession;
import com.igaworks.util.async.TaskCallback;

class CleanupStep
  implements TaskCallback
{
  private final DbSession row;
  
  CleanupStep(ReadThenCleanup paramReadThenCleanup, DbSession paramDbSession)
  {
    this.row = paramDbSession;
  }
  
  /**
   * Closes the session and passes the incoming result through unchanged, so later steps see the
   * action's outcome.
   */
  public DbResult cleanup(DbResult paramDbResult)
  {
    this.row.close();
    return paramDbResult;
  }
  
  @Override
  public Object apply(DbResult paramDbResult)
  {
    return cleanup(paramDbResult);
  }
}
