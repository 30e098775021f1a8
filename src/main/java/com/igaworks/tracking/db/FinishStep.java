/*
 * Callback that PurgeStep attaches through ensure. It rolls back the session's transaction, closes
 * the session, and returns the incoming result unchanged.
 */
package com.igaworks.tracking.db;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

class FinishStep
  implements TaskCallback
{
  private final DbSession row;
  
  FinishStep(PurgeStep paramPurgeStep, DbSession paramDbSession)
  {
    this.row = paramDbSession;
  }
  
  public DbResult finish(DbResult paramDbResult)
  {
    this.row.rollback();
    this.row.close();
    return paramDbResult;
  }
  
  @Override
  public Object then(DbResult paramDbResult)
  {
    return finish(paramDbResult);
  }
}
