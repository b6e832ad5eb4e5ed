package app.ui.util;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

public final class ErrorReporter {
    public static ArrayList listeners = new ArrayList();

    public interface ErrorListener {
        void onError();
    }

    /**
     * Listeners run only when notifyListeners is set, before logging; logging needs the tag
     * loggable at ERROR.
     */
    public static void reportError(@NonNull String tag, @NonNull String message, @NonNull Throwable throwable,
                                   boolean notifyListeners) {
        if (notifyListeners) {
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ((ErrorListener) iterator.next()).onError();
            }
        }
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, throwable);
        }
    }

    /**
     * Always notifies listeners, under tag "Error".
     */
    public static void reportFatal(@NonNull Throwable throwable) {
        reportError("Error", "Error!", throwable, true);
    }
}
