/*
 * Sizes cells in the two-column hot grid: ThemePageItem entries take one column, while every other
 * item type takes the full row, as does every position when the fragment has no adapter yet.
 */
package app.home

import androidx.recyclerview.widget.GridLayoutManager
import com.bralerix.data.model.ThemePageItem

class HotSpanSizeLookup(private val fragment: HotThemeListFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = fragment.adapter ?: return 2
        return if (adapter.items[position] is ThemePageItem) {
            1
        } else {
            2
        }
    }
}
