package com.bralerix.zallerio.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Objects;

/**
 * A cool font: for each of the 26 letters, a lower- and an upper-case glyph, both arrays in keyboard (QWERTY)
 * order. {@link #mPreview} is the font's title written in the font.
 */
@Keep
public class ZalleRioResouce implements Serializable {

    /** The letters in keyboard order, as the glyph arrays hold them. */
    public static final String KB_LETTERS = "qwertyuiopasdfghjklzxcvbnm";

    private final String key;
    private final String title;
    private final boolean hasLowCase;
    private final boolean hasUpperCase;
    private String[] lowCaseArray;
    private String[] upperCaseArray;
    private boolean vip;
    private transient boolean added;
    public String mPreview;

    public ZalleRioResouce(String key, String title, boolean hasLowCase, boolean hasUpperCase) {
        this.key = key;
        this.title = title;
        this.hasLowCase = hasLowCase;
        this.hasUpperCase = hasUpperCase;
        this.mPreview = title;
    }

    public String getKey() {
        return key;
    }

    public String getID() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasLowCase() {
        return hasLowCase;
    }

    public boolean hasUpperCase() {
        return hasUpperCase;
    }

    public String[] getLowCaseArray() {
        return lowCaseArray;
    }

    public void setLowCaseArray(String[] lowCaseArray) {
        this.lowCaseArray = lowCaseArray;
        mPreview = convert(title);
    }

    public String[] getUpperCaseArray() {
        return upperCaseArray;
    }

    public void setUpperCaseArray(String[] upperCaseArray) {
        this.upperCaseArray = upperCaseArray;
        mPreview = convert(title);
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public String getPreview() {
        return mPreview;
    }

    /** The font's glyph for a letter, or the character itself when the font has none. */
    public String glyph(char c) {
        int index = KB_LETTERS.indexOf(Character.toLowerCase(c));
        String[] glyphs = Character.isUpperCase(c) ? upperCaseArray : lowCaseArray;
        if (index < 0 || glyphs == null || index >= glyphs.length || glyphs[index] == null) {
            return String.valueOf(c);
        }
        return glyphs[index];
    }

    /** [text] written in this font. */
    public String convert(CharSequence text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(glyph(text.charAt(i)));
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ZalleRioResouce && Objects.equals(key, ((ZalleRioResouce) o).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }

    @Override
    public String toString() {
        return "ZalleRioResouce{" + key + ", " + title + "}";
    }
}
