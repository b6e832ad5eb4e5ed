/*
 * Same check as IsLoadingItemFilter: it matches wrappers whose wrapped item is a LoadingViewItem.
 */
package mix.adapter

import com.bralerix.data.model.LoadingViewItem
import com.bralerix.mix.data.MixResourceWrapperItem

object IsLoadingViewFilter : (MixResourceWrapperItem) -> Boolean {
    override fun invoke(item: MixResourceWrapperItem): Boolean {
        return item.item is LoadingViewItem
    }
}
