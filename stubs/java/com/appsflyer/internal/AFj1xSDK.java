// Stand-in for an AppsFlyer SDK internal (short name): a sensor listener; a hands it an event,
// which it keeps.
package com.appsflyer.internal;

import android.hardware.SensorEvent;

public final class AFj1xSDK {
    public SensorEvent last;

    public static void a(AFj1xSDK listener, SensorEvent event) {
        listener.last = event;
    }
}
