/*
 * Wraps a sticker resource into a list item and marks it local when any sticker returned by
 * StickerManager has the same key; each run call queries all stored stickers again.
 */
package app.detail.wallpaper

import clipboard.StickerManager
import com.bralerix.data.model.ResStickerItem
import com.bralerix.ui.list.StickerResViewItem
import appcontext.AppContextHolder

class StickerResWrapperTask(private val stickerRes: ResStickerItem) {


    fun run(): StickerResViewItem {
        val list =
            StickerManager.getInstance().queryAll(AppContextHolder.getInstance().context)
        val localFlag = list.any { sticker ->
            sticker?.key == stickerRes.key
        }
        return StickerResViewItem(stickerRes, localFlag)
    }

}
