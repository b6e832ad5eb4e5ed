package debug;

import android.util.Log;

/** Prints an input counter ("label: count") when the InputCommit log tag is on at VERBOSE. */
public final class StatsTrace {
    private StatsTrace() {
    }

    public static void print(StringBuilder label, int count) {
        if (Log.isLoggable("InputCommit", Log.VERBOSE)) {
            Log.v("InputCommit", label.append(count).toString());
        }
    }
}
