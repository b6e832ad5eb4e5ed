package com.android.inputmethod.core.dictionary.internal;

import java.util.List;

/**
 * A source of words for the suggestions, named by its type ("main", "history", "blocking", "user").
 */
public abstract class Dictionary {
    /** The source of words offered again for a word the cursor came back to. */
    public static final Dictionary DICTIONARY_RESUMED = new Dictionary("resumed") {
        @Override
        public boolean isValidWord(String word) {
            return false;
        }

        @Override
        public void collectWords(String prefix, List<String> out) {
        }
    };

    public final String mDictType;

    protected Dictionary(String dictType) {
        this.mDictType = dictType;
    }

    public abstract boolean isValidWord(String word);

    /** Adds the words that start with the prefix (ignoring case), most used first. */
    public abstract void collectWords(String prefix, List<String> out);

    /** How often the word is used, 0 when the dictionary does not hold it. */
    public int getFrequency(String word) {
        return isValidWord(word) ? 1 : 0;
    }
}
