/*
 * Commit step chained in PurgeStep. It commits the session's transaction and returns the commit's
 * own result, so the incoming action result goes no further.
 */
package com.igaworks.tracking.db;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

class ReturnRowStep
  implements TaskCallback
{
  private final DbSession row;
  
  ReturnRowStep(PurgeStep paramPurgeStep, DbSession paramDbSession)
  {
    this.row = paramDbSession;
  }
  
  public DbResult returnRow(DbResult paramDbResult)
  {
    return this.row.commit();
  }
  
  @Override
  public Object then(DbResult paramDbResult)
  {
    return returnRow(paramDbResult);
  }
}
