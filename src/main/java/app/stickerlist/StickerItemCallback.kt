package app.stickerlist

/** Told of a long press on a sticker of a pack's grid: the sticker's image url and its position. */
interface StickerItemCallback {
    fun onStickerLongClick(url: String?, position: Int)
}
