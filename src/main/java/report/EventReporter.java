package report;

import android.content.Context;
import android.util.Log;

/** Reports the input statistics' own events (a limit reached), with the hash of their content. */
public final class EventReporter {
    private static EventReporter instance;

    public final Context context;

    private EventReporter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized EventReporter getInstance(Context context) {
        if (instance == null) {
            instance = new EventReporter(context);
        }
        return instance;
    }

    public void report(String content, String hash) {
        Log.i("EventReporter", content + " #" + hash);
    }
}
