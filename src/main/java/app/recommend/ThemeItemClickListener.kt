/*
 * Forwards a tap to the adapter's itemClick. The adapter only attaches it with ThemeItem
 * instances, so the cast holds.
 */
package app.recommend

import android.view.View
import com.bralerix.data.model.Item
import com.bralerix.data.model.ThemeItem

class ThemeItemClickListener(private val adapter: RecommendThemeAdapter, private val themeItem: Item):
    View.OnClickListener {
    override fun onClick(v: View) {
        adapter.itemClick.invoke(themeItem as ThemeItem)
    }

}
