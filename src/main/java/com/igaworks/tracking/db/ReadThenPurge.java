/*
 * Callback that pulls the session from the incoming result and begins a transaction on it. It then
 * continues with PurgeStep, which runs the action, commits through ReturnRowStep and attaches
 * FinishStep.
 */
package com.igaworks.tracking.db;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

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
    return localDbSession.begin().then(new PurgeStep(this, this.source, localDbSession));
  }
  
  @Override
  public Object then(DbResult paramDbResult)
  {
    return readThenPurge(paramDbResult);
  }
}
