package composer;

/** What came before the word being typed: the last word committed, or none at the start of input. */
public final class InputState {
    public static final InputState EMPTY = new InputState(null);

    public final String previousWord;

    public InputState(String previousWord) {
        this.previousWord = previousWord;
    }
}
