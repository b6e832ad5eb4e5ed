package com.android.billingclient.api;

import android.os.Bundle;

import com.bralerix.plugin.track.TrackSpec;

import java.util.Iterator;
import java.util.Map;

/** The app's bundle and track-spec helpers (R8 moved them into this package). */
public final class e_2 {
    private e_2() {
    }

    /** A bundle holding one string. */
    public static Bundle c(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** The spec's extras, in their order; a copy, so the spec may change while iterating. */
    public static Iterator<Map.Entry<String, String>> d(TrackSpec spec) {
        return spec.getExtras().entrySet().iterator();
    }
}
