/*
 * Callable that reports whether a shared counter is below a fixed limit, reading the counter at
 * call time rather than at construction. With a limit of 3, counts 0 to 2 give true and 3 gives
 * false.
 */
package com.igaworks.tracking.db;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

class CountLimitCheck
  implements Callable
{
  private final AtomicInteger counter;
  private final int limit;
  
  CountLimitCheck(TrackingDatabase paramTrackingDatabase, AtomicInteger paramAtomicInteger, int paramInt)
  {
    this.counter = paramAtomicInteger;
    this.limit = paramInt;
  }
  
  public Boolean isBelowLimit()
  {
    if (this.counter.get() < this.limit) {
      return Boolean.valueOf(true);
    }
    return Boolean.valueOf(false);
  }
  
  @Override
  public Object call()
  {
    return isBelowLimit();
  }
}
