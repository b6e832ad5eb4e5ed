package app.tasks;

/** A StringBuilder holding two texts one after the other. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
