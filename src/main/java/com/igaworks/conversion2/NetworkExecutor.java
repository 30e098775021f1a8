/*
 * Runs SDK network work on one shared thread pool and builds the DbResult chains that feed it.
 * Each public method does nothing unless the device is connected or ignoreNetworkCheck is true.
 * The two dispatch methods run two database-loading steps in order and pass the first step's
 * records through a new DbListHolder, then hand both result sets to a dispatch task on EXECUTOR.
 * scheduleSync runs ScheduledSyncTask on EXECUTOR after a 500 ms delay.
 */
package com.igaworks.conversion2;

import android.content.Context;
import android.os.Build;

import com.igaworks.core.ConversionPreferences;
import com.igaworks.conversion3.ConversionTracker;
import com.igaworks.util.ConnectivityChecker;
import com.igaworks.storage.db.DbListHolder;
import com.igaworks.storage.db.DbResult;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NetworkExecutor {

    private final static int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Sizes scale with the processor count. With 4 processors, the core size is 4*2+1 = 9 and the
     * maximum is 4*2*2+1 = 17.
     */
    private final static int CORE_POOL_SIZE = CPU_COUNT * 2 + 1;
    private final static int MAX_POOL_SIZE = CPU_COUNT * 2 * 2 + 1;
    private final static ThreadFactory THREAD_FACTORY = new NetworkThreadFactory();

    public final static ExecutorService EXECUTOR = createThreadPool(
            CORE_POOL_SIZE, MAX_POOL_SIZE, 1L, TimeUnit.SECONDS,
            new LinkedBlockingQueue(), THREAD_FACTORY);

    private static NetworkExecutor instance;

    private NetworkExecutor() {
    }

    /**
     * Creates the single instance lazily. The second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static NetworkExecutor getInstance() {
        if (instance == null) {
            synchronized (NetworkExecutor.class) {
                if (instance == null) {
                    instance = new NetworkExecutor();
                }
            }
        }
        return instance;
    }

    private static ThreadPoolExecutor createThreadPool(int corePoolSize, int maxPoolSize,
                                                       long keepAlive, TimeUnit timeUnit,
                                                       BlockingQueue queue, ThreadFactory threadFactory) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize,
                keepAlive, timeUnit, queue, threadFactory);
        // From API level 9, idle core threads also end after the 1-second keep-alive, so the pool
        // can shrink to no threads between bursts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            executor.allowCoreThreadTimeOut(true);
        }
        return executor;
    }

    public void scheduleSync(Context context, boolean ignoreNetworkCheck, ConversionPreferences preferences, ConversionTracker tracker) {

        if (ConnectivityChecker.isConnected(context) || ignoreNetworkCheck) {
            DbResult.delay(500L).continueOnExecutor(
                    new ScheduledSyncTask(this, ignoreNetworkCheck, context, preferences, tracker), EXECUTOR);
        }
    }

    public void dispatchTrackingTasks(Context context, boolean ignoreNetworkCheck, ConversionTracker tracker) {

        if (ConnectivityChecker.isConnected(context) || ignoreNetworkCheck) {

            // The holder starts empty. ImpressionTrackingTask fills it with AppTrackingTask's
            // records, and TrackingDispatchTask reads it later.
            DbListHolder pendingList = new DbListHolder(null);

            DbResult
                    .forResult(null)
                    .onSuccessTask(new AppTrackingTask(this, context))
                    .onSuccessTask(new ImpressionTrackingTask(this, pendingList, context))
                    .onSuccess(new TrackingDispatchTask(this, ignoreNetworkCheck, pendingList, context, tracker), EXECUTOR);
        }
    }

    /**
     * identifier, key and recordId reach TrackingQueryTask as its key, value and expiryMillis, in
     * that order. key is also passed to ConversionDispatchTask.
     */
    public void dispatchConversionTasks(Context context, boolean ignoreNetworkCheck, ConversionTracker tracker, String identifier, String key, long recordId) {

        if (ConnectivityChecker.isConnected(context) || ignoreNetworkCheck) {

            DbListHolder alh = new DbListHolder(null);
            DbResult
                    .forResult(null)
                    .onSuccessTask(new TrackingQueryTask(this, context, identifier, key, recordId))
                    .onSuccessTask(new ImpressionCountTask(this, alh, context))
                    .onSuccess(new ConversionDispatchTask(this, ignoreNetworkCheck, key, alh, context, tracker), EXECUTOR);
        }
    }
}
