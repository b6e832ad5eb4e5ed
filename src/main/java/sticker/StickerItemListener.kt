/*
 * Callback contract for reporting a sticker item that was selected or previewed.
 */
package sticker

import com.bralerix.ui.list.StickerResViewItem

interface StickerItemListener {
    fun onStickerSelected(item: StickerResViewItem)
    fun onStickerPreview(item: StickerResViewItem)
}
