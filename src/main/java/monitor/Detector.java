package monitor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Checks that the main thread answers: each run posts a ping to it, and finds a stall when the
 * ping of the run before has not been taken yet.
 */
public final class Detector {
    public static final Detector INSTANCE = new Detector();
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private static final AtomicBoolean answered = new AtomicBoolean(true);
    public static final Runnable checkTask = () -> {
        if (!answered.getAndSet(false)) {
            ReportHandler.add("main thread did not answer within 500 ms");
        }
        new Handler(Looper.getMainLooper()).post(() -> answered.set(true));
    };

    private Detector() {
    }
}
