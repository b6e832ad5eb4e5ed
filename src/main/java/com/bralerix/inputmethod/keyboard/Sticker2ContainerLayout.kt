package com.bralerix.inputmethod.keyboard

import android.content.Context
import android.widget.FrameLayout
import clipboard.StickerManager
import com.bralerix.model.Sticker2

/** The keyboard's sticker panel (the members its callers use so far): its recent page lists the stickers sent last. */
class Sticker2ContainerLayout(context: Context) : FrameLayout(context) {
    fun getRecentSticker(): List<Sticker2> = StickerManager.getInstance().recentStickers
}
