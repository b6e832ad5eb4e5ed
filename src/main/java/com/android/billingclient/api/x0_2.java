package com.android.billingclient.api;

/** The app's number parsing helper (R8 moved it into this package). */
public final class x0_2 {
    private x0_2() {
    }

    /** A decimal long, or 0 when the text is null or no number. */
    public static long i(String text) {
        if (text == null) {
            return 0L;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
