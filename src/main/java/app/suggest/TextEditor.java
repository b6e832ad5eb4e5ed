package app.suggest;

import android.view.inputmethod.InputConnection;

/**
 * The keyboard's side of the text field: every edit of the keyboard goes through the input
 * connection held here, which LatinIME or a panel with its own edit field hands in.
 */
public final class TextEditor {
    public InputConnection connection;

    public void setInputConnection(InputConnection connection) {
        this.connection = connection;
    }

    public void commitText(CharSequence text, int newCursorPosition, boolean finishComposing) {
        if (connection == null || text == null) {
            return;
        }
        if (finishComposing) {
            connection.finishComposingText();
        }
        connection.commitText(text, newCursorPosition);
    }

    public void setComposingText(CharSequence text) {
        if (connection != null) {
            connection.setComposingText(text, 1);
        }
    }

    public void finishComposingText() {
        if (connection != null) {
            connection.finishComposingText();
        }
    }

    public void deleteSurroundingText(int beforeLength, int afterLength) {
        if (connection != null) {
            connection.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public CharSequence getTextBeforeCursor(int length) {
        return connection == null ? null : connection.getTextBeforeCursor(length, 0);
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
        if (connection != null) {
            connection.beginBatchEdit();
        }
    }

    public void endBatchEdit() {
        if (connection != null) {
            connection.endBatchEdit();
        }
    }

    /** Sends a key press and release, as a hardware key would. */
    public void sendKeyCode(int keyCode) {
        if (connection != null) {
            long now = android.os.SystemClock.uptimeMillis();
            connection.sendKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_DOWN, keyCode, 0));
            connection.sendKeyEvent(new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_UP, keyCode, 0));
        }
    }
}
