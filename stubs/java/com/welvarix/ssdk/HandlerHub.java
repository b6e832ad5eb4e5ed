// Stand-in for the SDK's handler hub: one Handler on the SDK's own HandlerThread (started again if it has ended).
package com.welvarix.ssdk;

import android.os.Handler;
import android.os.HandlerThread;

public final class HandlerHub {
    private static HandlerHub instance;
    private final HandlerThread thread = new HandlerThread("ssdk-handler");
    private final Handler handler;

    private HandlerHub() {
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized HandlerHub get() {
        if (instance == null || !instance.thread.isAlive()) {
            instance = new HandlerHub();
        }
        return instance;
    }

    public Handler handler() {
        return handler;
    }
}
