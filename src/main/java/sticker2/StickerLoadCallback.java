package sticker2;

/** Receives the sticker groups that a load task read from disk. */
public interface StickerLoadCallback {
}
