package sticker2;

import com.android.inputmethod.latin.LatinIME;

/** Builds the keys again after a setting that shapes them changed (split keys, the emoji key). */
public final class KeyboardRefresher {
    private KeyboardRefresher() {
    }

    public static void refresh() {
        LatinIME ime = LatinIME.instance;
        if (ime != null) {
            ime.reloadKeyboard();
        }
    }
}
