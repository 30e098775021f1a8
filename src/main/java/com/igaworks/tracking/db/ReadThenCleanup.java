/*
 * Callback that takes the session carried by the incoming result and runs the stored action on it
 * without beginning a transaction. It attaches CleanupStep through ensure, so the session is
 * closed once the action's result settles.
 */
package com.igaworks.tracking.db;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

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
    return ((DbResult)this.source.run(localDbSession)).ensure(new CleanupStep(this, localDbSession));
  }
  
  @Override
  public Object then(DbResult paramDbResult)
  {
    return readThenCleanup(paramDbResult);
  }
}
