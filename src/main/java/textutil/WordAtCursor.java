package textutil;

/**
 * The word the cursor stands in or next to: the word, the text it was found in, its start and end in
 * that text, and where the cursor is there.
 */
public final class WordAtCursor {
    public final CharSequence text;
    public final CharSequence word;
    public final int start;
    public final int end;
    public final int cursor;

    public WordAtCursor(CharSequence text, int start, int end, int cursor) {
        this.text = text;
        this.word = text.subSequence(start, end);
        this.start = start;
        this.end = end;
        this.cursor = cursor;
    }
}
