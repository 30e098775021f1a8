/*
 * Callback that pulls the session from the incoming result and begins a transaction on it. It then
 * continues with FlushStep, which runs the action, commits through MarkDoneStep and attaches
 * ConversionCleanup.
 */
package com.igaworks.tracking.db;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

class ReadThenFlush
  implements TaskCallback
{
  private final DbAction source;
  
  ReadThenFlush(TrackingDatabase paramTrackingDatabase, DbAction paramDbAction)
  {
    this.source = paramDbAction;
  }
  
  public DbResult readThenFlush(DbResult paramDbResult)
  {
    DbSession localDbSession = (DbSession)paramDbResult.session();
    return localDbSession.begin().then(new FlushStep(this, this.source, localDbSession));
  }
  
  @Override
  public Object then(DbResult paramDbResult)
  {
    return readThenFlush(paramDbResult);
  }
}
