/*
 * Predicate that is true when a mix wrapper's wrapped item is a LoadingViewItem.
 */
package mix.adapter

import com.bralerix.data.model.LoadingViewItem
import com.bralerix.mix.data.MixResourceWrapperItem

object IsLoadingItemFilter : (MixResourceWrapperItem) -> Boolean {
    override fun invoke(item: MixResourceWrapperItem): Boolean {
        return item.item is LoadingViewItem
    }
}
