package monitor;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps the reports of a stalled main thread that {@link Detector} finds; once reporting is
 * enabled, processPending hands on those kept so far.
 */
public final class ReportHandler {
    public static final ReportHandler INSTANCE = new ReportHandler();
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    private static final List<String> pending = new ArrayList<>();

    private ReportHandler() {
    }

    static synchronized void add(String report) {
        pending.add(report);
        if (enabled.get()) {
            processPending();
        }
    }

    public static synchronized void processPending() {
        for (String report : pending) {
            Log.w("ReportHandler", report);
        }
        pending.clear();
    }
}
