package com.igaworks.storage.db;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The outcome of a database step, or of a delay, that may still be running. Steps chained on it
 * run once it has finished: on the thread that finishes it, or at once on the caller's thread if
 * it has already finished, unless an executor is given. A step that throws makes its own result
 * faulted; onSuccess steps are then skipped and the fault is passed on.
 */
public class DbResult {

    private static final Executor IMMEDIATE = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            runnable.run();
        }
    };

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "Sdk.DbResult-timer");
            thread.setDaemon(true);
            return thread;
        }
    });

    private boolean complete;
    private Object result;
    private Exception error;
    private List<Runnable> continuations = new ArrayList<Runnable>();

    public static DbResult forResult(Object value) {
        DbResult dbResult = new DbResult();
        dbResult.finish(value, null);
        return dbResult;
    }

    public static DbResult forError(Exception error) {
        DbResult dbResult = new DbResult();
        dbResult.finish(null, error);
        return dbResult;
    }

    /**
     * Finishes with a null result after the given time.
     */
    public static DbResult delay(long millis) {
        final DbResult dbResult = new DbResult();
        TIMER.schedule(new Runnable() {
            @Override
            public void run() {
                dbResult.finish(null, null);
            }
        }, millis, TimeUnit.MILLISECONDS);
        return dbResult;
    }

    /**
     * The value, or null while running or when faulted.
     */
    public synchronized Object getResult() {
        return result;
    }

    /**
     * The DbSession an open step finished with.
     */
    public Object session() {
        return getResult();
    }

    synchronized Exception getError() {
        return error;
    }

    synchronized boolean isFaulted() {
        return error != null;
    }

    void finish(Object value, Exception failure) {
        List<Runnable> waiting;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            error = failure;
            waiting = continuations;
            continuations = null;
            notifyAll();
        }
        for (Runnable runnable : waiting) {
            runnable.run();
        }
    }

    /**
     * Waits until finished, or at most the given time; 0 waits with no limit, as Object.wait.
     */
    synchronized void await(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!complete) {
            long left = millis == 0 ? 0 : end - System.currentTimeMillis();
            if (millis != 0 && left <= 0) {
                return;
            }
            wait(left);
        }
    }

    private void whenFinished(Runnable runnable) {
        synchronized (this) {
            if (!complete) {
                continuations.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    public DbResult continueWith(TaskCallback callback) {
        return continueOnExecutor(callback, IMMEDIATE);
    }

    /**
     * Runs the step on the executor once this result has finished, and finishes with its value.
     */
    public DbResult continueOnExecutor(final TaskCallback callback, final Executor executor) {
        final DbResult next = new DbResult();
        whenFinished(new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            next.finish(callback.then(DbResult.this), null);
                        } catch (Exception e) {
                            next.finish(null, e);
                        }
                    }
                });
            }
        });
        return next;
    }

    /**
     * Runs the step once this result has finished, then finishes as the DbResult the step
     * returned (a null one counts as a null value).
     */
    public DbResult continueWithTask(final TaskCallback callback) {
        final DbResult next = new DbResult();
        whenFinished(new Runnable() {
            @Override
            public void run() {
                final DbResult inner;
                try {
                    inner = (DbResult) callback.then(DbResult.this);
                } catch (Exception e) {
                    next.finish(null, e);
                    return;
                }
                if (inner == null) {
                    next.finish(null, null);
                    return;
                }
                inner.whenFinished(new Runnable() {
                    @Override
                    public void run() {
                        next.finish(inner.getResult(), inner.getError());
                    }
                });
            }
        });
        return next;
    }

    public DbResult onSuccess(TaskCallback callback, Executor executor) {
        return continueOnExecutor(new SuccessOnly(callback), executor);
    }

    public DbResult onSuccessTask(TaskCallback callback) {
        return continueWithTask(new SuccessOnly(callback));
    }

    /**
     * Drops the value and keeps only success or the fault.
     */
    public DbResult makeVoid() {
        return onSuccess(new TaskCallback() {
            @Override
            public Object then(DbResult result) {
                return null;
            }
        }, IMMEDIATE);
    }

    public DbResult then(TaskCallback callback) {
        return onSuccessTask(callback);
    }

    public DbResult ensure(TaskCallback callback) {
        return continueWithTask(callback);
    }

    /**
     * Once this result has succeeded, runs the body (a step returning a DbResult) again and
     * again, each time after the previous one has succeeded, for as long as the condition answers
     * true. The thread waits for each step (a null one counts as done); a faulted step ends the loop
     * with its fault.
     */
    public DbResult continueWhile(final Callable condition, final TaskCallback body) {
        return onSuccessTask(new TaskCallback() {
            @Override
            public Object then(DbResult result) throws Exception {
                DbResult step = result;
                while (((Boolean) condition.call()).booleanValue()) {
                    DbResult next = (DbResult) body.then(step);
                    step = next == null ? forResult(null) : next;
                    step.await(0);
                    if (step.isFaulted()) {
                        break;
                    }
                }
                return step;
            }
        });
    }

    /**
     * Passes a fault on unchanged and runs the step only on success.
     */
    private static class SuccessOnly implements TaskCallback {

        private final TaskCallback callback;

        SuccessOnly(TaskCallback callback) {
            this.callback = callback;
        }

        @Override
        public Object then(DbResult result) throws Exception {
            if (result.isFaulted()) {
                throw result.getError();
            }
            return callback.then(result);
        }
    }
}
