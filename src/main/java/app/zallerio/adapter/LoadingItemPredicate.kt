/*
 * Function object that returns true only for LoadingViewItem entries in an Item list.
 */
package app.zallerio.adapter

import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem

object LoadingItemPredicate : (Item) -> Boolean {
    override fun invoke(item: Item): Boolean {
        return item is LoadingViewItem
    }
}
