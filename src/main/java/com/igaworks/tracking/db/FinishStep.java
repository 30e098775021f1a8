package com.igaworks.tracking.db;

import com.igaworks.util.async.DbResult;
import com.igaworks.util.async.DbSession;
import com.igaworks.util.async.TaskCallback;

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
    // Runs after a commit as well, so the rollback comes before the close. The incoming result is
    // returned as is.
    this.row.rollback();
    this.row.close();
    return paramDbResult;
  }
  
  @Override
  public Object apply(DbResult paramDbResult)
  {
    return finish(paramDbResult);
  }
}
