package inputdata;

/** The words before the one being typed, as the dictionaries see them: the previous word, or none. */
public final class WordContext {
    public static final WordContext EMPTY = new WordContext(null);

    public final String previousWord;

    public WordContext(String previousWord) {
        this.previousWord = previousWord;
    }
}
