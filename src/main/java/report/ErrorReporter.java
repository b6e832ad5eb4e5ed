package report;

import android.util.Log;

/** Reports errors that the app caught but wants seen. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(ErrorType type, Throwable error) {
        Log.e("ErrorReporter", type.name(), error);
    }
}
