package app.suggest;

import android.inputmethodservice.InputMethodService;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import composer.KeyboardState;
import results.SuggestionResults;

/**
 * The input in progress: the editor the keyboard types into and the field it belongs to. There is
 * one session, which LatinIME starts for each field and a panel may restart on its own edit field.
 */
public final class InputSession {
    public static final InputSession INSTANCE = new InputSession();
    public static final InputSession instance = INSTANCE;

    public final TextEditor editor = new TextEditor();
    public final KeyboardState keyboard = new KeyboardState();
    public EditorInfo editorInfo;
    public InputMethodService service;
    /** The selection in the field, -1 when unknown. */
    public int selectionStart = -1;
    public int selectionEnd = -1;
    /** The word being typed came back from the field (the cursor returned to it). */
    public boolean wordRestored;
    /**
     * What a space does next: 0 nothing special, 1 a period was put in, 2 swapped with punctuation,
     * 3 typed after a word, 4 a word was picked (the next word gets a space first).
     */
    public int spaceState;
    /** The words last offered. */
    public SuggestionResults suggestions;

    public void startInput(InputConnection connection, EditorInfo info) {
        editor.setInputConnection(connection);
        editorInfo = info;
        keyboard.reset();
        suggestions = null;
        spaceState = 0;
        wordRestored = false;
        selectionStart = info == null ? -1 : info.initialSelStart;
        selectionEnd = info == null ? -1 : info.initialSelEnd;
    }

    public void finishInput() {
        editor.finishComposingText();
        editor.setInputConnection(null);
        editorInfo = null;
        keyboard.reset();
    }

    /** The cursor moved; a word being typed elsewhere is left behind. */
    public void updateSelection(int newSelStart, int newSelEnd, int composingEnd) {
        selectionStart = newSelStart;
        selectionEnd = newSelEnd;
        if (keyboard.isComposingWord() && (newSelStart != newSelEnd || (composingEnd >= 0 && composingEnd != newSelEnd))) {
            keyboard.stale = true;
        }
    }

    /** The caps the field wants at the cursor (TextUtils.CAP_MODE_*), 0 when there is no field. */
    public int getCursorCapsMode() {
        if (editor.inputConnection == null || editorInfo == null) {
            return 0;
        }
        return editor.inputConnection.getCursorCapsMode(editorInfo.inputType);
    }

    /** Up to 48 characters before the cursor, "" when there are none. */
    public String getPrecedingText() {
        CharSequence before = editor.getTextBeforeCursor(48);
        return before == null ? "" : before.toString();
    }

    /** The text around the cursor (up to 1024 characters on each side). */
    public String getEditorText() {
        if (editor.inputConnection == null) {
            return "";
        }
        CharSequence before = editor.inputConnection.getTextBeforeCursor(1024, 0);
        CharSequence after = editor.inputConnection.getTextAfterCursor(1024, 0);
        return (before == null ? "" : before.toString()) + (after == null ? "" : after.toString());
    }

    /** The kind of field (its input type), 0 when there is none. */
    public int getEditorState() {
        return editorInfo == null ? 0 : editorInfo.inputType;
    }

    /** Moves the field's selection to the session's (selectionStart, selectionEnd). */
    public void updateSelection() {
        if (editor.inputConnection != null && selectionStart >= 0) {
            editor.inputConnection.setSelection(selectionStart, selectionEnd);
        }
    }

    /** Empties the field. */
    public void clearText() {
        if (editor.inputConnection == null) {
            return;
        }
        editor.finishComposingText();
        editor.inputConnection.performContextMenuAction(android.R.id.selectAll);
        editor.inputConnection.commitText("", 1);
        keyboard.reset();
    }

    public void commitText(String text) {
        editor.commitText(text, 1, true);
    }
}
