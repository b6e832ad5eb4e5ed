package app.home

import androidx.recyclerview.widget.GridLayoutManager
import com.bralerix.data.model.ThemePageItem

class ThemeSpanSizeLookup(
    private val fragment: ThemeListFragment
) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Theme cards sit two per row; ads, loading rows and anything else span the full width, as
     * does every row before the adapter exists.
     */
    override fun getSpanSize(position: Int): Int {
        val adapter = fragment.adapter ?: return 2
        return if (adapter.items[position] !is ThemePageItem) 2 else 1
    }
}
