/*
 * Contract for a titled section of mix wrapper items, with an optional BannerAdSlot data source
 * and a category.
 */
package mix.adapter

import ads2.BannerAdSlot
import com.bralerix.mix.data.MixResourceWrapperItem

interface MixSection {
    val title2: String
    fun setTitle(title: String?)
    fun clearItems()
    val items: List<MixResourceWrapperItem>?
    fun removeItem(position: Int)
    val dataSource: BannerAdSlot?
    val category: String
}
