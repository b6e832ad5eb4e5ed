package callback;

/** The owner of a sticker page's cells (a pack's page). */
public interface StickerItemCallback {
}
