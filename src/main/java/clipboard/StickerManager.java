package clipboard;

/**
 * The user's stickers as the keyboard offers them. It also remembers the field that a sticker was
 * last sent into, so that the sticker panel can open again when the user comes back to that field.
 */
public final class StickerManager {
    private static final StickerManager INSTANCE = new StickerManager();
    public static final StickerManager instance = INSTANCE;

    public long lastInputTime;
    public int lastFieldId;
    public boolean available = true;
    public boolean ready;
    public boolean unreadStickers;
    public boolean unreadEmojis;

    public static StickerManager getInstance() {
        return INSTANCE;
    }

    public static StickerManager instance() {
        return INSTANCE;
    }

    public static StickerManager get() {
        return INSTANCE;
    }

    /** A sticker was sent into the field. */
    public void markSent(int fieldId) {
        lastInputTime = System.currentTimeMillis();
        lastFieldId = fieldId;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean hasUnreadStickers() {
        return unreadStickers;
    }

    public boolean hasUnreadEmojis() {
        return unreadEmojis;
    }
}
