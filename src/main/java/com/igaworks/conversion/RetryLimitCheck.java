/*
 * Callable returning true while a shared AtomicInteger, read at call time, is below the limit
 * given at construction.
 */
package com.igaworks.conversion;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

class RetryLimitCheck implements Callable {

    private final int limit;
    private final AtomicInteger counter;
    final DeeplinkConversionDao owner;

    RetryLimitCheck(DeeplinkConversionDao owner, AtomicInteger atomicInteger, int limit) {
        this.owner = owner;
        this.counter = atomicInteger;
        this.limit = limit;
    }

    public Boolean isUnderLimit() {
        // With limit 5, counts 0 through 4 yield true, and 5 or more yield false.
        if (this.counter.get() < this.limit) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }

    @Override
    public Object call() {
        return isUnderLimit();
    }

}
