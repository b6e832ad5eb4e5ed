package lookup;

import inputdata.WordContext;

/** One lookup's view of the input: the words before the one being typed. */
public final class DictionarySession {
    public final WordContext context;

    public DictionarySession(WordContext context) {
        this.context = context;
    }
}
