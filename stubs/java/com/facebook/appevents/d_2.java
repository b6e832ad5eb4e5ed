// Stand-in for Meta's AppEvent (facebook-core), under the short name the app's event filter calls
// (d_2): one app event; w is its name.
package com.facebook.appevents;

public final class d_2 {
    public final String w;

    public d_2(String name) {
        this.w = name;
    }
}
