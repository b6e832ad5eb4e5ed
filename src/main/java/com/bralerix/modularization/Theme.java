package com.bralerix.modularization;

import android.graphics.Typeface;

/**
 * The theme-font module: a font that a theme package brings for the keys. No theme package of
 * this build brings one, so the module is not offered and the keys keep the DIY or system font.
 */
public final class Theme {
    private static final Theme INSTANCE = new Theme();

    public static Theme getInstance() {
        return INSTANCE;
    }

    public static boolean isSupport() {
        return false;
    }

    public Typeface getThemeFontType() {
        return null;
    }
}
