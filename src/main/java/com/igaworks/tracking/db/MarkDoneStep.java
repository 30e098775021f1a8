package com.igaworks.tracking.db;

import com.igaworks.util.async.DbResult;
import com.igaworks.util.async.DbSession;
import com.igaworks.util.async.TaskCallback;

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
    // The commit's own result is ignored. The incoming result is passed on, so callers see the
    // action's value.
    this.row.commit();
    return paramDbResult;
  }
  
  @Override
  public Object apply(DbResult paramDbResult)
  {
    return markDone(paramDbResult);
  }
}
