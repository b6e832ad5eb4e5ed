package app.ui.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPools {
    public static final AtomicInteger threadCount;
    public static final ThreadPoolExecutor executor;

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        threadCount = new AtomicInteger(1);
        // Core is 2..4 threads and max is 2 * cpus + 1: 8 cpus give 4 and 17, 2 cpus give 2 and 5.
        // Extra threads start only once the 2048-slot queue is full; beyond that the oldest queued
        // task is dropped.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(Math.max(2, Math.min(availableProcessors - 1, 4)),
                availableProcessors * 2 + 1,
                30,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue(2048),
                AsyncTaskThreadFactory.INSTANCE,
                new ThreadPoolExecutor.DiscardOldestPolicy());
        // Core threads also exit after 30 s idle.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
    }
}
