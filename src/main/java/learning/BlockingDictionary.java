package learning;

import com.android.inputmethod.core.dictionary.internal.ExpandableDictionary;

/** The words the user took back after a correction: they are no longer suggested. */
public final class BlockingDictionary extends ExpandableDictionary {
    public BlockingDictionary() {
        super("blocking");
    }
}
