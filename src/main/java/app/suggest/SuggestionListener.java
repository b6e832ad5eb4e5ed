package app.suggest;

import results.SuggestionResults;

/** What the suggestion controller tells the views that show its words. */
public interface SuggestionListener {
    void onSuggestionsUpdated(SuggestionResults results, boolean fromGesture);

    void onSuggestionsReset();

    void onInputViewUpdated();

    void onEditorStateChanged(int capsMode, int editorState);

    /** A key's text; true when it was handled here. */
    boolean handleText(String text);

    /** A key's code; true when it was handled here. */
    boolean handleKeyCode(int keyCode);

    void onUpdate();

    void onClear();

    void onEditorTextChanged();

    /** A picked word that no dictionary holds, offered to be kept. */
    void onAddToDictionary(String word);
}
