// Stand-in for Meta's AppEventsConstants (facebook-core): the event names the app uses.
package com.facebook.appevents;

public final class AppEventsConstants {
    public static final String EVENT_NAME_PURCHASED = "fb_mobile_purchase";

    private AppEventsConstants() {
    }
}
