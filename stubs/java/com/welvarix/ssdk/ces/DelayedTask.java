// Stand-in for the SDK's delayed task: reports its type (under 132, SdkCore's key for scheduling) and the system,
// then flushes the queued reports.
package com.welvarix.ssdk.ces;

import android.content.Context;
import com.welvarix.ssdk.SystemInfo;
import com.welvarix.ssdk.WorkerPool;

final class DelayedTask implements Runnable {
    private final Context context;
    private final String type;

    DelayedTask(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void run() {
        MetaReporter.meta(132, null, type);
        SystemInfo.report(context);
        WorkerPool.flush();
    }
}
