/*
 * Transaction body for ReadThenPurge that runs the stored action on the session and chains
 * ReturnRowStep and FinishStep. Unlike FlushStep, the result returned after committing is the
 * commit's own result rather than the action's.
 */
package com.igaworks.tracking.db;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

class PurgeStep
  implements TaskCallback
{
  private final DbSession row;
  private final DbAction source;
  
  PurgeStep(ReadThenPurge paramReadThenPurge, DbAction paramDbAction, DbSession paramDbSession)
  {
    this.source = paramDbAction;
    this.row = paramDbSession;
  }
  
  public DbResult purgeStep(DbResult paramDbResult)
  {
    // run the action, commit on success, always roll back and close afterwards
    return ((DbResult)this.source.run(this.row)).then(new ReturnRowStep(this, this.row)).ensure(new FinishStep(this, this.row));
  }
  
  @Override
  public Object then(DbResult paramDbResult)
  {
    return purgeStep(paramDbResult);
  }
}
