/*
 * An IOException that records whether the content was malformed and an int type; both factories
 * set the type to 1 and differ in the flag and in whether a cause is kept.
 */
package app.bundle;

import androidx.annotation.Nullable;

import java.io.IOException;

public class ContentException extends IOException {
    public final boolean malformed;
    public final int type;

    public ContentException(@Nullable String message, @Nullable Throwable cause, boolean malformed, int type) {
        super(message, cause);
        this.malformed = malformed;
        this.type = type;
    }

    public static ContentException createMalformed(@Nullable String message, @Nullable Throwable cause) {
        return new ContentException(message, cause, true, 1);
    }

    public static ContentException createUnsupported(@Nullable String message) {
        return new ContentException(message, null, false, 1);
    }
}
