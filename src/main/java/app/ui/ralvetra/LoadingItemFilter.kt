/*
 * Predicate that matches only LoadingViewItem entries.
 */
package app.ui.ralvetra

import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem

object LoadingItemFilter : (Item) -> Boolean {
    override fun invoke(item: Item): Boolean = item is LoadingViewItem
}
