/*
 * Forwards a click on a top sticker row to its adapter's listener, along with that row's item.
 */
package sticker2

import android.view.View
import com.bralerix.ui.list.StickerResViewItem

class TopStickerClickListener(
    val adapter: TopStickerAdapter,
    val stickerItem: StickerResViewItem,
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener.invoke(stickerItem)
    }
}
