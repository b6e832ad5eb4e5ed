package learning;

import com.android.inputmethod.core.dictionary.internal.ExpandableDictionary;

/** The words the user typed and kept, with the words that followed them. */
public final class HistoryDictionary extends ExpandableDictionary {
    public HistoryDictionary() {
        super("history");
    }
}
