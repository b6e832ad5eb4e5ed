package com.android.billingclient.api;

import android.graphics.Typeface;

import java.io.File;
import java.io.IOException;

/** The app's file, number and font helpers (R8 moved them into this package). */
public final class l0_2 {
    private l0_2() {
    }

    /** Makes sure the file and its folders exist, so it can be read and written. */
    public static void c(File file) throws IOException {
        if (file.exists()) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.isDirectory()) {
            throw new IOException("cannot create " + parent);
        }
        if (!file.createNewFile() && !file.exists()) {
            throw new IOException("cannot create " + file);
        }
    }

    /** Float equality, as == on two floats. */
    public static boolean d(float a, float b) {
        return a == b;
    }

    /** Same as {@link #d}; R8 kept both copies. */
    public static boolean n(float a, float b) {
        return d(a, b);
    }

    /** The bold face of a typeface (font mode 2 shows the default font in bold). */
    public static Typeface e(Typeface typeface) {
        return Typeface.create(typeface, Typeface.BOLD);
    }
}
