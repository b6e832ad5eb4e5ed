package com.bralerix.event.app;

import android.os.Bundle;

import com.bralerix.plugin.manager.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;

/**
 * Reports what the user does with a permission request of the keyboard: the request shown, then
 * confirmed or cancelled, and the system's answer. It travels with the request to the activity.
 */
public class PermissionEventReporter implements Serializable {
    /** The name the events carry, such as the feature that needs the permission. */
    public final String source;

    public PermissionEventReporter(String source) {
        this.source = source;
    }

    protected void report(String action) {
        Bundle params = new Bundle();
        params.putString("source", source);
        FirebaseAnalytics.getInstance(App.getContext()).logEvent("permission_popup_" + action, params);
    }

    public void reportShown() {
        report("show");
    }

    public void reportConfirm() {
        report("confirm");
    }

    public void reportCancel() {
        report("cancel");
    }

    public void reportResult(boolean granted) {
        report(granted ? "granted" : "denied");
    }
}
