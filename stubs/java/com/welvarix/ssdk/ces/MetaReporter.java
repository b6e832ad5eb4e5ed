// Stand-in for the SDK's meta reporter: keeps the value last given for each code and queues each report in WorkerPool.
package com.welvarix.ssdk.ces;

import com.welvarix.ssdk.WorkerPool;
import java.util.HashMap;
import java.util.Map;

public final class MetaReporter {
    private static final Map<Integer, Object> values = new HashMap<>();

    public static void meta(int code, String key, Object value) {
        synchronized (values) {
            values.put(code, value);
        }
        WorkerPool.enqueue(new Object[]{code, key, value});
    }
}
