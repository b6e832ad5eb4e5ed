package com.bralerix.inputmethod.keyboard.search;

/** A word offered in the search bar: one the user searched before (type 1) or a hot word (type 0). */
public final class SearchWord {
    public final String text;
    public final int type;

    public SearchWord(String text, int type) {
        this.text = text;
        this.type = type;
    }
}
