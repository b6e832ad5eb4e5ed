package app.ui.util;

/** Log tags of the keyboard's size popup. */
public final class KeyNames {
    public static final String TAG = "KeyboardSize";

    private KeyNames() {
    }
}
