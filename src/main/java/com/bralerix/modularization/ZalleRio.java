package com.bralerix.modularization;

import android.text.TextUtils;

import app.ad.PrefStore;
import com.bralerix.zallerio.model.ZalleRioResouce;

/**
 * The cool font the keyboard types in: a style name and its alphabet, the letters a..z drawn in
 * other characters (kept under "zallerio_style" and "zallerio_alphabet"). With no style applied,
 * letters stay as they are.
 */
public final class ZalleRio {
    private static final ZalleRio INSTANCE = new ZalleRio();

    /** The cool font whose detail page is open (set by ZalleRioDetailDialogActivity). */
    public static ZalleRioResouce zalleRioDetailResource;

    public static ZalleRio getInstance() {
        return INSTANCE;
    }

    /** Cool fonts are offered on every device. */
    public static boolean isSupport() {
        return true;
    }

    public String getZalleRioStyle() {
        return PrefStore.getString("zallerio_style", "");
    }

    public void setZalleRioStyle(String style, String alphabet) {
        PrefStore.putString("zallerio_style", style);
        PrefStore.putString("zallerio_alphabet", alphabet);
    }

    /** The letter in the applied font; other characters stay as they are. */
    /** [text] written in [resource]'s letters; as typed when there is no resource. */
    public String getZalleRioString(String text, ZalleRioResouce resource) {
        return resource == null ? text : resource.convert(text);
    }

    public String getZalleRioCode(char code, boolean keepCase) {
        String alphabet = PrefStore.getString("zallerio_alphabet", "");
        char lower = Character.toLowerCase(code);
        if (TextUtils.isEmpty(alphabet) || lower < 'a' || lower > 'z') {
            return String.valueOf(code);
        }
        int[] letters = alphabet.codePoints().toArray();
        int index = lower - 'a';
        return index < letters.length ? new String(Character.toChars(letters[index])) : String.valueOf(code);
    }
}
