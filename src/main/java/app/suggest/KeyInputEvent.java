package app.suggest;

/**
 * One key typed: its code point (-4 for a key that types a text), the text, where it was touched
 * (-2 when it was not touched), its flags (8: a key other than a letter's, as emoji) and when.
 */
public final class KeyInputEvent {
    public final int codePoint;
    public final String text;
    public final int x;
    public final int y;
    public final int flags;
    public final long eventTime;

    public KeyInputEvent(int codePoint, String text, int x, int y, int flags, long eventTime) {
        this.codePoint = codePoint;
        this.text = text;
        this.x = x;
        this.y = y;
        this.flags = flags;
        this.eventTime = eventTime;
    }
}
