/*
 * Predicate that returns true only for LoadingViewItem instances.
 */
package app.home.feed

import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem

object IsLoadingItemFilter : (Item) -> Boolean {
    override fun invoke(item: Item): Boolean {
        return item is LoadingViewItem
    }
}
