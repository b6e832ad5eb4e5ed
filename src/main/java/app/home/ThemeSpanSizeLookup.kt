package app.home

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bralerix.data.model.ThemePageItem

class ThemeSpanSizeLookup(
    private val fragment: Fragment
) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Theme cards sit two per row; ads, loading rows and anything else span the full width, as
     * does every row before the adapter exists. The fragment is a ThemeListFragment or a HomeTabFragment.
     */
    override fun getSpanSize(position: Int): Int {
        val items = when (fragment) {
            is ThemeListFragment -> fragment.adapter?.items
            is HomeTabFragment -> fragment.adapter?.items
            else -> null
        } ?: return 2
        return if (items[position] !is ThemePageItem) 2 else 1
    }
}
