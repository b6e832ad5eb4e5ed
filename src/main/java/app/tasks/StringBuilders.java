package app.tasks;

/** A StringBuilder holding two texts one after the other. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** The builder's text with two more texts appended (BuilderAppender.join/appendToString). */
    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
