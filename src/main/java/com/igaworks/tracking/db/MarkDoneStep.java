/*
 * Commit step chained after FlushStep's action. It commits the session's transaction, ignores the
 * value commit returns, and passes the incoming action result on unchanged.
 */
package com.igaworks.tracking.db;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

class MarkDoneStep
  implements TaskCallback
{
  private final DbSession row;
  
  MarkDoneStep(FlushStep paramFlushStep, DbSession paramDbSession)
  {
    this.row = paramDbSession;
  }
  
  public DbResult markDone(DbResult paramDbResult)
  {
    this.row.commit();
    return paramDbResult;
  }
  
  @Override
  public Object then(DbResult paramDbResult)
  {
    return markDone(paramDbResult);
  }
}
