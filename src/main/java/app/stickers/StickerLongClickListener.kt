/*
 * Passes a sticker long press, with its URL and position, to the adapter's callback; returning
 * false leaves the press unconsumed.
 */
package app.stickers

import android.view.View

class StickerLongClickListener(
    val adapter: StickerAdapter,
    val url: String?,
    val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        adapter.callback?.onStickerLongClick(url, position)
        return false
    }
}
