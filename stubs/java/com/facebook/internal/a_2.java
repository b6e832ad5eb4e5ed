// Stand-in for Meta's attribution identifiers (short name a_2): f.b(context) reads them. With no
// Meta app on the device there is no attribution id: a() answers null.
package com.facebook.internal;

import android.content.Context;

public final class a_2 {
    public static final Companion f = new Companion();

    public String a() {
        return null;
    }

    public static final class Companion {
        public a_2 b(Context context) {
            return new a_2();
        }
    }
}
