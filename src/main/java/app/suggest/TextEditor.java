package app.suggest;

import android.text.TextUtils;
import android.view.inputmethod.InputConnection;

import textutil.WordAtCursor;

/**
 * The keyboard's side of the text field: every edit of the keyboard goes through the input
 * connection held here, which LatinIME or a panel with its own edit field hands in.
 */
public final class TextEditor {
    public InputConnection inputConnection;
    /** The word the keyboard is composing, as the field holds it. */
    public final StringBuilder composingBuffer = new StringBuilder();
    /** The text before the composing word. */
    public CharSequence textBefore = "";

    public void setInputConnection(InputConnection inputConnection) {
        this.inputConnection = inputConnection;
    }

    /**
     * Puts the text in place of the composing word (or at the cursor when none is composing); with
     * resetComposing, the keyboard's copy of the composing word is forgotten as well.
     */
    public void commitText(CharSequence text, int newCursorPosition, boolean resetComposing) {
        if (inputConnection == null || text == null) {
            return;
        }
        inputConnection.commitText(text, newCursorPosition);
        if (resetComposing) {
            clearComposingBuffer();
        }
    }

    public void setComposingText(CharSequence text) {
        if (inputConnection != null) {
            inputConnection.setComposingText(text, 1);
        }
    }

    public void finishComposingText() {
        if (inputConnection != null) {
            inputConnection.finishComposingText();
        }
    }

    public void deleteSurroundingText(int beforeLength, int afterLength) {
        if (inputConnection != null) {
            inputConnection.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public CharSequence getTextBeforeCursor(int length) {
        return inputConnection == null ? null : inputConnection.getTextBeforeCursor(length, 0);
    }

    /** The code point just before the cursor, or -1 when there is none. */
    public int getCodePointBeforeCursor() {
        CharSequence before = getTextBeforeCursor(2);
        if (before == null || before.length() == 0) {
            return -1;
        }
        return Character.codePointBefore(before, before.length());
    }

    public void beginBatchEdit() {
        if (inputConnection != null) {
            inputConnection.beginBatchEdit();
        }
    }

    public void endBatchEdit() {
        if (inputConnection != null) {
            inputConnection.endBatchEdit();
        }
    }

    /** Sends a key press and release, as a hardware key would. */
    public void sendKeyCode(int keyCode) {
        if (inputConnection != null) {
            long now = android.os.SystemClock.uptimeMillis();
            inputConnection.sendKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_DOWN, keyCode, 0));
            inputConnection.sendKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_UP, keyCode, 0));
        }
    }

    public void clearComposingBuffer() {
        composingBuffer.setLength(0);
    }

    public void setTextBefore(CharSequence text) {
        textBefore = text;
    }

    /**
     * Ends the composing word where it stands (the cursor offset is given) when one was
     * composing, and forgets it.
     */
    public void resetComposing(int cursor, boolean wasComposing) {
        if (wasComposing) {
            finishComposingText();
        }
        clearComposingBuffer();
    }

    private static boolean isWordChar(int codePoint) {
        return Character.isLetter(codePoint) || codePoint == '\'' || codePoint == '-';
    }

    /**
     * Whether the cursor touches a word on its right, so the letters typed there join that word
     * (they don't start a new one).
     */
    public boolean canRestoreWords() {
        if (inputConnection == null) {
            return false;
        }
        CharSequence after = inputConnection.getTextAfterCursor(1, 0);
        return !TextUtils.isEmpty(after) && isWordChar(Character.codePointAt(after, 0));
    }

    /** The word that ends at the cursor (of the script given), or "". */
    public String getWordAtCursor(int scriptId, int unused) {
        WordAtCursor word = getWordRangeAtCursor(scriptId, false);
        return word == null ? "" : word.text.subSequence(word.start, word.cursor).toString();
    }

    /**
     * The word the cursor stands in or next to, from up to 48 characters on each side; null when
     * there is no word there. With the following part, the word goes on after the cursor. The text
     * keeps its spans (the suggestions a word was corrected with).
     */
    public WordAtCursor getWordRangeAtCursor(int scriptId, boolean withFollowing) {
        if (inputConnection == null) {
            return null;
        }
        CharSequence before = inputConnection.getTextBeforeCursor(48, InputConnection.GET_TEXT_WITH_STYLES);
        CharSequence after = withFollowing
                ? inputConnection.getTextAfterCursor(48, InputConnection.GET_TEXT_WITH_STYLES) : "";
        if (before == null) {
            before = "";
        }
        if (after == null) {
            after = "";
        }
        int start = before.length();
        while (start > 0 && isWordChar(Character.codePointBefore(before, start))) {
            start = Character.offsetByCodePoints(before, start, -1);
        }
        int end = 0;
        while (end < after.length() && isWordChar(Character.codePointAt(after, end))) {
            end = Character.offsetByCodePoints(after, end, 1);
        }
        if (start == before.length() && end == 0) {
            return null;
        }
        CharSequence text = new android.text.SpannableStringBuilder(before).append(after);
        return new WordAtCursor(text, start, before.length() + end, before.length());
    }

    /** The text of the field (as far as the field lets the keyboard read it), "" when there is none. */
    public String getText() {
        if (inputConnection == null) {
            return "";
        }
        android.view.inputmethod.ExtractedText text =
                inputConnection.getExtractedText(new android.view.inputmethod.ExtractedTextRequest(), 0);
        if (text != null && text.text != null) {
            return text.text.toString();
        }
        CharSequence before = inputConnection.getTextBeforeCursor(4096, 0);
        CharSequence after = inputConnection.getTextAfterCursor(4096, 0);
        return (before == null ? "" : before.toString()) + (after == null ? "" : after.toString());
    }
}
