/*
 * Reports whether a shared counter is still below a fixed limit, as a Callable.
 */
package com.igaworks.conversion;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

class IndexLimitCheck implements Callable {
    final DeeplinkConversionDao dao;
    private final AtomicInteger counter;
    private final int limit;

    IndexLimitCheck(DeeplinkConversionDao dao, AtomicInteger counter, int limit)
    {
        this.dao = dao;
        this.counter = counter;
        this.limit = limit;
    }

    public Boolean underLimit() {
        // Reads the counter without changing it; with limit 3, a count of 2 gives true and a count
        // of 3 gives false.
        Boolean underLimit = counter.get() < limit;

        return underLimit;
    }

    @Override
    public Object call() {
        return underLimit();
    }


}
