package app.ui.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

import app.tasks.StringBuilderFactory;

public final class AsyncTaskThreadFactory implements ThreadFactory {
    public static final AsyncTaskThreadFactory INSTANCE = new AsyncTaskThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        ThreadPoolExecutor executor = ThreadPools.executor;
        // Names run "AsyncTask #1", "#2" and so on from the counter shared in ThreadPools, never
        // reused.
        return new Thread(runnable, StringBuilderFactory.create("AsyncTask #").append(ThreadPools.threadCount.getAndIncrement()).toString());
    }
}
