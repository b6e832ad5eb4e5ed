// Stand-in for Meta's AppEventsLogger (facebook-core), under the short name the app's code calls
// (k_2): a holds the logger that does the work (see n_2).
package com.facebook.appevents;

import android.content.Context;

public final class k_2 {
    public final n_2 a;

    public k_2(Context context) {
        this.a = new n_2(context, null);
    }
}
