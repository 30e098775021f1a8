package com.igaworks.storage.db;

import java.util.concurrent.TimeUnit;

/**
 * Blocks the calling thread until a DbResult has finished.
 */
public class TaskUtils {

    public static void waitFor(DbResult result) {
        try {
            await(result, 0, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Returns once the result has finished or the timeout has passed, whichever comes first (a
     * timeout of 0 waits with no limit). A null result counts as finished.
     */
    public static void await(DbResult result, long timeout, TimeUnit unit) throws InterruptedException {
        if (result != null) {
            result.await(unit.toMillis(timeout));
        }
    }
}
