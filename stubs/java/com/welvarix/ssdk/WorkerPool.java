// Stand-in for the SDK's report worker pool: holds the queued meta reports. The SDK's report server is not here, so a
// scheduled or flushed batch (flush sends none before init) is only kept in memory, sent nowhere.
package com.welvarix.ssdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class WorkerPool {
    private static final List<Object[]> pending = new ArrayList<>();
    private static final List<Object[]> sentNowhere = new ArrayList<>();
    private static Context context;

    public static synchronized void init(Context c) {
        context = c.getApplicationContext();
    }

    public static synchronized void enqueue(Object[] report) {
        pending.add(report);
    }

    public static synchronized List<Object[]> queue() {
        List<Object[]> batch = new ArrayList<>(pending);
        pending.clear();
        return batch;
    }

    public static synchronized void schedule(List<Object[]> batch) {
        sentNowhere.addAll(batch);
    }

    public static synchronized void flush() {
        if (context != null) {
            schedule(queue());
        }
    }
}
