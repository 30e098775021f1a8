/*
 * Callback that deletes list items one row per call. The shared counter chooses which item is
 * used, and the row whose Id column matches that item's id is removed from the given table.
 */
package com.igaworks.tracking.db;

import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

class DeleteByIdStep
  implements TaskCallback
{
  private final AtomicInteger counter;
  private final DbSession db;
  private final ArrayList items;
  private final String table;
  
  DeleteByIdStep(TrackingDatabase paramTrackingDatabase, AtomicInteger paramAtomicInteger, ArrayList paramArrayList, DbSession paramDbSession, String paramString)
  {
    this.counter = paramAtomicInteger;
    this.items = paramArrayList;
    this.db = paramDbSession;
    this.table = paramString;
  }
  
  public DbResult deleteById(DbResult paramDbResult)
  {
    // each call deletes the next item of the list
    int i = this.counter.getAndIncrement();
    String[] arrayOfString = new String[1];
    // With the counter at 2, getAndIncrement returns index 2 and leaves 3 for the next call. Once
    // the counter reaches the list size, get throws IndexOutOfBoundsException.
    arrayOfString[0] = String.valueOf(((TrackingItem)this.items.get(i)).getId());
    // The id is bound to the Id=? placeholder as a parameter. The session's delete result replaces
    // the incoming result.
    return this.db.delete(this.table, "Id=?", arrayOfString);
  }
  
  @Override
  public Object then(DbResult paramDbResult)
  {
    return deleteById(paramDbResult);
  }
}
