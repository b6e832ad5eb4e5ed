package app.tracker.service;

import android.os.Bundle;

import com.bralerix.plugin.manager.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.services.Service;

/** The tracking service: it hands the app's tracked events on to the analytics back end. */
public final class LogService implements Service {
    /** Sends an event named after its layout and item, with the operation among its params. */
    public static final class Tracker {
        public void track(String layout, String item, String operateType, Bundle params) {
            Bundle event = new Bundle(params);
            event.putString("operate_type", operateType);
            FirebaseAnalytics.getInstance(App.getContext()).logEvent(layout + "_" + item, event);
        }
    }

    public final Tracker tracker = new Tracker();

    @Override
    public void create() {
    }

    @Override
    public void destroy() {
    }
}
