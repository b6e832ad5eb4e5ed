// Stand-in for Meta's app-events logger (com.facebook.android:facebook-core's AppEventsLoggerImpl),
// under the short name the app's code calls (n_2). The real package is served, but the app calls
// its code only through R8's short names, which it does not have. It sends nothing: it records
// each event (name, value to sum, parameters, implicit or not, session) for tests and the log.
// c(...) logs one event.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class n_2 {

    /** One logged app event. */
    public static final class Logged {
        public final String name;
        public final Double valueToSum;
        public final Bundle parameters;
        public final boolean implicit;
        public final UUID session;

        Logged(String name, Double valueToSum, Bundle parameters, boolean implicit, UUID session) {
            this.name = name;
            this.valueToSum = valueToSum;
            this.parameters = parameters;
            this.implicit = implicit;
            this.session = session;
        }

        @Override
        public String toString() {
            return name + " " + valueToSum + " " + parameters;
        }
    }

    private static final List<Logged> logged = Collections.synchronizedList(new ArrayList<>());

    public n_2(Context context, String applicationId) {
    }

    /** Event names are 1..40 word characters, hyphens or spaces; others are dropped. */
    public void c(String eventName, Double valueToSum, Bundle parameters, boolean isImplicitlyLogged, UUID currentSessionId) {
        if (eventName == null || !eventName.matches("[\\w -]{1,40}")) {
            return;
        }
        logged.add(new Logged(eventName, valueToSum, parameters == null ? new Bundle() : new Bundle(parameters),
                isImplicitlyLogged, currentSessionId));
    }

    public static List<Logged> getLogged() {
        synchronized (logged) {
            return new ArrayList<>(logged);
        }
    }
}
