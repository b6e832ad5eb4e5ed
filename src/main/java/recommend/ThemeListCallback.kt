/*
 * Replaces the theme adapter's items with a loaded list and redraws the whole adapter.
 */
package recommend

import com.bralerix.data.model.Item
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/** Load a new theme list; empty lists are ignored. */
internal class ThemeListCallback(private val fragment: DownloadRecommendFragment) : (List<Item>) -> Unit {
    override fun invoke(items: List<Item>) {
        // With no adapter, or with an empty list, the old items stay as they are.
        val adapter = fragment.themeAdapter ?: return
        if (items.isNotEmpty()) {
            adapter.items.clear(); adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
        }
    }
}
