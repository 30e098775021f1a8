/*
 * Transaction body for ReadThenFlush. It runs the stored action on the session, chains
 * MarkDoneStep to commit after the action's result, and attaches ConversionCleanup through ensure
 * for the same session.
 */
package com.igaworks.tracking.db;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

class FlushStep
  implements TaskCallback
{
  private final DbSession row;
  private final DbAction source;
  
  FlushStep(ReadThenFlush paramReadThenFlush, DbAction paramDbAction, DbSession paramDbSession)
  {
    this.source = paramDbAction;
    this.row = paramDbSession;
  }
  
  public DbResult flushStep(DbResult paramDbResult)
  {
    return ((DbResult)this.source.run(this.row)).then(new MarkDoneStep(this, this.row)).ensure(new ConversionCleanup(this, this.row));
  }
  
  @Override
  public Object then(DbResult paramDbResult)
  {
    return flushStep(paramDbResult);
  }
}
