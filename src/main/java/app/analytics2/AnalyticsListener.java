/*
 * Handles measurement messages by logging each one and routing named events to one of two
 * receivers chosen by the origin stored in the event parameters.
 */
package app.analytics2;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Locale;

import events.EventReceiver;

import measurement.MeasurementConnector;

public final class AnalyticsListener implements MeasurementConnector.MessageListener {
    public EventReceiver crashlyticsListener;
    public EventReceiver defaultListener;

    @Override // measurement.MeasurementConnector.MessageListener
    public final void onMessage(int id, @Nullable Bundle bundle) {
        // The message is formatted with Locale.US so the id is written with ASCII digits whatever
        // the device locale.
        String message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(id), bundle);
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // A null bundle or one without a name stops here, after logging, and no receiver is
        // called.
        String name = bundle != null ? bundle.getString("name") : null;
        if (name != null) {
            Bundle params = bundle.getBundle("params");
            // A missing params bundle becomes an empty one, so the receiver gets a non-null Bundle
            // and the origin check below finds no origin and picks defaultListener.
            if (params == null) {
                params = new Bundle();
            }
            // events tagged with origin "clx" go to the crashlytics listener
            EventReceiver receiver = "clx".equals(params.getString("_o")) ? this.crashlyticsListener : this.defaultListener;
            // Either listener may be unset; the event is then dropped without error.
            if (receiver != null) {
                receiver.onEvent(name, params);
            }
        }
    }
}
