/*
 * Predicate that returns true only for LoadingViewItem instances.
 */
package app.ui.theme

import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem

object LoadingItemPredicate : (Item) -> Boolean {
    override fun invoke(item: Item): Boolean = when (item) {
        is LoadingViewItem -> true
        else -> false
    }
}
