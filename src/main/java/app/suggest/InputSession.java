package app.suggest;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * The input in progress: the editor the keyboard types into and the field it belongs to. There is
 * one session, which LatinIME starts for each field and a panel may restart on its own edit field.
 */
public final class InputSession {
    public static final InputSession INSTANCE = new InputSession();
    public static final InputSession instance = INSTANCE;

    public final TextEditor editor = new TextEditor();
    public EditorInfo editorInfo;

    public void startInput(InputConnection connection, EditorInfo info) {
        editor.setInputConnection(connection);
        editorInfo = info;
    }

    public void finishInput() {
        editor.finishComposingText();
        editor.setInputConnection(null);
        editorInfo = null;
    }
}
