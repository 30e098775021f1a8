/*
 * Callable that reports whether a shared AtomicInteger is still below a fixed limit, reading the
 * counter without changing it.
 */
package com.igaworks.tracking.db;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

class RetryCounter implements Callable {

    private final int limit;
    private final AtomicInteger counter;
    final TrackingDatabase store;

    RetryCounter(TrackingDatabase store, AtomicInteger counter, int limit) {
        this.store = store;
        this.counter = counter;
        this.limit = limit;
    }

    /**
     * 한계 값 미만인지 여부 반환
     */
    public Boolean isUnderLimit() {
        Boolean localBoolean;
        // The comparison is strictly less than: with limit 3, counts 0 to 2 give true and a count
        // of 3 or more gives false.
        if (this.counter.get() < this.limit) {
            localBoolean = Boolean.valueOf(true);
        } else {
            localBoolean = Boolean.valueOf(false);
        }
        return localBoolean;
    }

    @Override
    public Object call() {
        return isUnderLimit();
    }
}
