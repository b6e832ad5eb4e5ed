package app.ui.util;

/** The package name prefix of the keyboard theme apps. */
public final class ThemePrefixes {
    public static final String[] prefixes = {"com.ikeyboard.theme."};

    private ThemePrefixes() {
    }
}
