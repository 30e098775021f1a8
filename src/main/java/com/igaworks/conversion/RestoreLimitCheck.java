/*
 * Callable that tells whether a shared counter is still below a limit fixed at construction. The
 * counter is read when call runs, so increments made after construction are seen.
 */
package com.igaworks.conversion;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

class RestoreLimitCheck implements Callable {

    private final int limit;
    private final AtomicInteger counter;
    final DeeplinkConversionDao owner;

    RestoreLimitCheck(DeeplinkConversionDao owner, AtomicInteger atomicInteger, int limit) {
        this.owner = owner;
        this.counter = atomicInteger;
        this.limit = limit;
    }

    public Boolean isRestoreUnderLimit() {
        // The test is strictly less than: with limit 3, a count of 2 gives true and a count of 3
        // gives false.
        if (this.counter.get() < this.limit) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }

    @Override
    public Object call() {
        return isRestoreUnderLimit();
    }

}
