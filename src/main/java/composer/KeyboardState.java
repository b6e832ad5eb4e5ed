package composer;

import com.bralerix.plugin.keyboard.KeyboardLayout;

import inputdata.TouchPoints;

/**
 * The word being typed: its code points and where they were touched, how it is capitalised, and the
 * correction waiting for it.
 */
public final class KeyboardState {
    /** 0 none, 1 shifted by hand, 3 locked by hand, 5 shifted automatically, 7 locked automatically. */
    public int capsMode;
    /** The word that replaces the typed one when it is committed, or null. */
    public String autoCorrection;
    public boolean isGesture;
    public int codePointCount;
    /** Where the cursor stands in the word, in code points. */
    public int cursorPosition;
    /** Set when the cursor left the word, so typing goes on elsewhere. */
    public boolean stale;
    public final TouchPoints touchPoints = new TouchPoints();
    private final StringBuilder typed = new StringBuilder();

    public boolean isCapsLocked() {
        return capsMode == 3 || capsMode == 7;
    }

    public String getTypedWord() {
        return typed.toString();
    }

    public boolean isComposingWord() {
        return codePointCount > 0;
    }

    public boolean isStale() {
        return stale;
    }

    public void reset() {
        typed.setLength(0);
        codePointCount = 0;
        cursorPosition = 0;
        capsMode = 0;
        autoCorrection = null;
        isGesture = false;
        stale = false;
        touchPoints.clear();
    }

    public void addCodePoint(int codePoint, int x, int y) {
        typed.appendCodePoint(codePoint);
        codePointCount++;
        cursorPosition = codePointCount;
        touchPoints.add(x, y);
        autoCorrection = null;
    }

    /** Takes the last code point off the word. */
    public void deleteLast() {
        if (codePointCount == 0) {
            return;
        }
        typed.setLength(typed.offsetByCodePoints(typed.length(), -1));
        codePointCount--;
        cursorPosition = codePointCount;
        autoCorrection = null;
        if (codePointCount == 0) {
            reset();
        }
    }

    /** The word the cursor came back to becomes the word being typed. */
    public void setComposingWord(String word, KeyboardLayout layout) {
        reset();
        for (int i = 0; i < word.length(); i = word.offsetByCodePoints(i, 1)) {
            addCodePoint(word.codePointAt(i), -1, -1);
        }
    }

    /** The word replaces what was typed (a gesture's word). */
    public void setTypedWord(String word) {
        typed.setLength(0);
        typed.append(word);
        codePointCount = word.codePointCount(0, word.length());
        cursorPosition = codePointCount;
    }

    /**
     * Ends the word: what was committed (by type: 0 as typed, 1 picked, 2 corrected) becomes what
     * the next word follows, the cursor word when there is one.
     */
    public InputState commitWord(int commitType, String word, String separator, String cursorWord) {
        reset();
        return new InputState(cursorWord != null ? cursorWord : word);
    }
}
