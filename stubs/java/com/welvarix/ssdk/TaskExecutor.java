// Stand-in for the SDK's task executor: runs each task on the SDK's own background thread.
package com.welvarix.ssdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ssdk-task");
        t.setDaemon(true);
        return t;
    });

    public static void run(Runnable task) {
        executor.execute(task);
    }
}
