package sticker2;

/** Receives the end of a task that saved the sticker groups to disk. */
public interface StickerSaveCallback {
}
