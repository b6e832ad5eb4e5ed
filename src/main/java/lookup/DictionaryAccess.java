package lookup;

import app.suggest.TextEditor;
import composer.InputState;
import composer.KeyboardState;

/** The dictionaries as the suggestion controller reaches them. */
public interface DictionaryAccess {
    DictionarySession createSession(KeyboardState keyboard, InputState state, TextEditor editor);
}
