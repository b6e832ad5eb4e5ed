// Stand-in for the AppsFlyer SDK's resource class: its ids are the app's (R.id.container).
package com.appsflyer;

public final class R {
    private R() {
    }

    public static final class id extends com.ikeyboard.theme.pink.rgb.heart.R.id {
    }
}
