/*
 * Gives each pool thread the name Sdk.NETWORK_EXECUTOR-thread-N. N counts up from 1 through an
 * atomic counter, so threads created at the same time never share a number.
 */
package com.igaworks.conversion2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NetworkThreadFactory implements ThreadFactory {

    private final AtomicInteger threadCounter;

    NetworkThreadFactory() {
        threadCounter = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "Sdk.NETWORK_EXECUTOR-thread-" + this.threadCounter.getAndIncrement());
    }
}
