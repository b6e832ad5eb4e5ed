// Stand-in for Meta's SDK utilities (short name u_2): l() is the current locale.
package com.facebook.internal;

import java.util.Locale;

public final class u_2 {
    private u_2() {
    }

    public static Locale l() {
        return Locale.getDefault();
    }
}
