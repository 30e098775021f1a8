package com.igaworks.tracking.db;

import com.igaworks.util.async.DbResult;
import com.igaworks.util.async.DbSession;
import com.igaworks.util.async.TaskCallback;

class ReadThenCleanup
  implements TaskCallback
{
  private final DbAction source;
  
  ReadThenCleanup(TrackingDatabase paramTrackingDatabase, DbAction paramDbAction)
  {
    this.source = paramDbAction;
  }
  
  public DbResult readThenCleanup(DbResult paramDbResult)
  {
    DbSession localDbSession = (DbSession)paramDbResult.session();
    // The action runs on the result's session, and CleanupStep is attached with ensure so that
    // session is closed afterwards.
    return ((DbResult)this.source.run(localDbSession)).ensure(new CleanupStep(this, localDbSession));
  }
  
  @Override
  public Object apply(DbResult paramDbResult)
  {
    return readThenCleanup(paramDbResult);
  }
}
