package mode;

import floating.FloatManager;

/** The keyboard's layout mode as the keyboard's views ask for it. */
public final class ModeChecker {
    private ModeChecker() {
    }

    public static boolean isFloatMode() {
        return FloatManager.getInstance().isFloatEnabled();
    }

    /** Whether the keyboard floats, where some menu items are left out. */
    public static boolean check() {
        return isFloatMode();
    }
}
