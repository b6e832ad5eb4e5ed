package com.android.inputmethod.core.dictionary.internal;

/** The words the user chose to keep: picked as typed and offered for adding. */
public final class UserBinaryDictionary extends ExpandableDictionary {
    public UserBinaryDictionary() {
        super("user");
    }

    public boolean isEnabled() {
        return true;
    }
}
