package sticker2;

/** Owner of a sticker group list adapter, told when a group is removed. */
public interface StickerAdapterCallback {
}
