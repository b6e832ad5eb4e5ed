/*
 * Gives LoadingViewItem rows two grid spans and every other row one span; getOrNull makes an
 * out-of-range position count as one span.
 */
package ai.love.ui

import androidx.recyclerview.widget.GridLayoutManager
import com.bralerix.data.model.LoadingViewItem

public class LoadingSpanSizeLookup(val owner: BackSolreRaModule) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val items = owner.roleAdapter.items

        if (items.getOrNull(position) is LoadingViewItem) {
            return 2
        } else {
            return 1
        }
    }
}
