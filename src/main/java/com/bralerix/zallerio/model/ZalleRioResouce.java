package com.bralerix.zallerio.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A cool font: its key, its name (mPreview: shown for it, and compared to tell the font in use),
 * the 26 letters of each case in keyboard order, whether it is a VIP font and whether the user
 * added it.
 */
public class ZalleRioResouce implements Serializable {
    public String key;
    public String mPreview;
    public boolean hasLowCase;
    public boolean hasUpperCase;
    public String[] lowCaseArray;
    public String[] upperCaseArray;
    public boolean isAdded;
    private boolean vip;

    public ZalleRioResouce(String key, String preview, boolean hasLowCase, boolean hasUpperCase) {
        this.key = key;
        this.mPreview = preview;
        this.hasLowCase = hasLowCase;
        this.hasUpperCase = hasUpperCase;
    }

    public String getID() {
        return key;
    }

    public String getPreview() {
        return mPreview;
    }

    public void setLowCaseArray(String[] letters) {
        lowCaseArray = letters;
    }

    public void setUpperCaseArray(String[] letters) {
        upperCaseArray = letters;
    }

    /** The letters in keyboard order, as the letter arrays hold them. */
    public static final String KB_LETTERS = "qwertyuiopasdfghjklzxcvbnm";

    /** The font's letter for [c], or [c] itself when the font has none. */
    public String glyph(char c) {
        int index = KB_LETTERS.indexOf(Character.toLowerCase(c));
        String[] letters = Character.isUpperCase(c) ? upperCaseArray : lowCaseArray;
        if (index < 0 || letters == null || index >= letters.length || letters[index] == null) {
            return String.valueOf(c);
        }
        return letters[index];
    }

    /** [text] written in this font. */
    public String convert(CharSequence text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(glyph(text.charAt(i)));
        }
        return sb.toString();
    }

    /** Fonts are the same font when their keys are. */
    @Override
    public boolean equals(Object o) {
        return o instanceof ZalleRioResouce && Objects.equals(key, ((ZalleRioResouce) o).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
