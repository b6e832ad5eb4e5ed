package textutil;

/** The text a key types. */
public final class KeyText {
    private KeyText() {
    }

    public static String fromCodePoint(int codePoint) {
        return new String(Character.toChars(codePoint));
    }
}
