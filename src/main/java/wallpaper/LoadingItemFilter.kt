/*
 * Predicate that matches only loading rows (LoadingViewItem).
 */
package wallpaper

import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem

object LoadingItemFilter : (Item) -> Boolean {
    override fun invoke(p1: Item) = p1 is LoadingViewItem
}
