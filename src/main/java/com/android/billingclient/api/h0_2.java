package com.android.billingclient.api;

import android.content.Context;
import android.content.res.Resources;

/** The app's size helpers (R8 moved them into this package). */
public final class h0_2 {
    private h0_2() {
    }

    /** dp to px with the system density, rounded to the nearest pixel. */
    public static int a(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** dp to px with the context's density, rounded to the nearest pixel. */
    public static int b(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Maps an adapter position of a looping list to an index of its count items. A looping list
     * has one extra page before the first item (showing the last) and one after the last (showing
     * the first): with 3 items, positions 0..4 give 2, 0, 1, 2, 0.
     */
    public static int g(boolean looping, int position, int count) {
        if (count <= 0) {
            return position;
        }
        int index = looping ? position - 1 : position;
        return ((index % count) + count) % count;
    }
}
