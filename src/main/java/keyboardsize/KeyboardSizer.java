package keyboardsize;

import android.content.Context;

import app.ad.PrefStore;

/** Where the floating keyboard stands: its left margin, kept per layout (float, landscape). */
public final class KeyboardSizer {
    private KeyboardSizer() {
    }

    private static String key(boolean floating, boolean landscape) {
        return "kb_left_margin_" + (floating ? "float" : "dock") + (landscape ? "_land" : "_port");
    }

    public static int getLeftMargin(Context context, boolean floating, boolean landscape) {
        return PrefStore.getInt(key(floating, landscape), 0);
    }

    public static void saveLeftMargin(boolean floating, boolean landscape, int margin) {
        PrefStore.putInt(key(floating, landscape), margin);
    }
}
