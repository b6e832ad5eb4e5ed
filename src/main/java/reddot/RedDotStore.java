package reddot;

import app.ad.PrefStore;

/**
 * The red dots that mark what is new in the keyboard: a dot is pending (state 1) until it is
 * cleared once the user has seen it (state 0).
 */
public final class RedDotStore {
    public enum RedDotKey {
        RD_KB_THEME,
        RD_KB_STICKER,
        RD_MENU_ZALLERIO
    }

    private RedDotStore() {
    }

    public static int state(RedDotKey key) {
        return PrefStore.getInt("red_dot_" + key.name(), 1);
    }

    public static void clear(RedDotKey key) {
        PrefStore.putInt("red_dot_" + key.name(), 0);
    }
}
