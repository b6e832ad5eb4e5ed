/*
 * Forwards a row click to the adapter's onItemClickListener, casting the stored item to
 * DiyFontInfoItem. When no listener is set, the click does nothing.
 */
package colors

import android.view.View
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import com.bralerix.data.model.Item

class ItemClickListener(
    val adapter: DiyFontAdapter,
    val item: Item,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemClickListener?.invoke(item as DiyFontInfoItem, position)
    }
}
