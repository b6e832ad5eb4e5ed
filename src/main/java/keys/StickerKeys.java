package keys;

import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.latin.LatinIME;

/** The key a sticker page sends with: the package of the app whose field the keyboard types into. */
public final class StickerKeys {
    private StickerKeys() {
    }

    public static String getKey() {
        LatinIME ime = LatinIME.instance;
        EditorInfo info = ime == null ? null : ime.getCurrentInputEditorInfo();
        return info == null ? null : info.packageName;
    }
}
