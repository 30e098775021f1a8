package com.igaworks.tracking.db;

import com.igaworks.util.async.DbResult;
import com.igaworks.util.async.DbSession;
import com.igaworks.util.async.TaskCallback;

class ReadThenPurge
  implements TaskCallback
{
  private final DbAction source;
  
  ReadThenPurge(TrackingDatabase paramTrackingDatabase, DbAction paramDbAction)
  {
    this.source = paramDbAction;
  }
  
  public DbResult readThenPurge(DbResult paramDbResult)
  {
    DbSession localDbSession = (DbSession)paramDbResult.session();
    // A transaction is opened on the result's session before the action runs, and PurgeStep works
    // inside it.
    return localDbSession.begin().then(new PurgeStep(this, this.source, localDbSession));
  }
  
  @Override
  public Object apply(DbResult paramDbResult)
  {
    return readThenPurge(paramDbResult);
  }
}
