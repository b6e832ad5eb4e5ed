package emoji;

import app.services.Service;

/**
 * The emoji service of the keyboard. The emoji set is the one the system font draws, so it is
 * ready as soon as the service is created.
 */
public final class EmojiData implements Service {
    public boolean ready;

    /** A run of text that is shown as one emoji. */
    public static final class EmojiSegment {
        public String text;
    }

    @Override
    public void create() {
        ready = true;
    }

    @Override
    public void destroy() {
    }
}
