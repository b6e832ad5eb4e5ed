package app.ui.util;

import java.util.concurrent.TimeoutException;

/**
 * Wraps the previous handler; every other thread and exception goes to it, so defaultHandler must
 * be non-null.
 */
public final class FinalizerTimeoutHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public FinalizerTimeoutHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // Timeouts of the finalizer watchdog are swallowed
        if (thread.getName().equals("FinalizerWatchdogDaemon") && (throwable instanceof TimeoutException)) {
            return;
        }
        this.defaultHandler.uncaughtException(thread, throwable);
    }
}
