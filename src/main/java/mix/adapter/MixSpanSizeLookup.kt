/*
 * Gives each grid position the spanCount of the adapter item there, or 6 when that position holds
 * no item.
 */
package mix.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.bralerix.mix.data.MixResourceWrapperItem

class MixSpanSizeLookup(
        private val fragment: MixResourceFragment
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return fragment.listAdapter.items.getOrNull(position)?.spanCount ?: 6
    }
}
