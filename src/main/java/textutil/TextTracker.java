package textutil;

/** Follows the text of the field for the suggestion controller; it keeps nothing yet. */
public final class TextTracker {
}
