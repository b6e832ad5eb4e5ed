/*
 * Adds a recommended sticker to the user's sticker collection, sized from its first image or a
 * default. On success it sends a local broadcast so listeners in the same process can react.
 */
package app.sticker.preview

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import appcontext.AppContextHolder
import clipboard.StickerManager
import com.bralerix.data.model.ResStickerItem

internal suspend fun saveSticker(item: ResStickerItem) {
    // Without an application context nothing is saved.
    val context: Context = AppContextHolder.getInstance().context ?: return
    val sizeFetcher = item.stickerContent?.stickerConfigs?.firstOrNull()
    val size = if (sizeFetcher != null) {
        getStickerSizeInfo(sizeFetcher)
    } else {
        StickerPreviewViewModel.DEFAULT_SIZE
    }
    val sticker = item.toStickerGroup(size)
    val success = StickerManager.getInstance().addSticker(context, sticker)
    if (success) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent("com.ikeyboard.theme.pink.rgb.heart.sticker_added")
        )
    }
}
