package com.bralerix.ui.britenix.list

import com.bralerix.ui.britenix.data.BritenixContent
import com.bralerix.ui.britenix.data.BritenixDataItem
import com.zalrara.kikaguide.moduleBussiness.Lock

/**
 * A kaomoji pack or a text art of the catalog. [britenixType] is 1 (kaomoji) for a pack of several contents,
 * 2 (text art) for a single one; [preview] is its first content.
 */
data class BritenixViewItem(
    val key: String?,
    val title: String?,
    val thumbUrl: String?,
    val lock: Lock?,
    val content: List<BritenixContent>,
    val britenixType: Int,
    var unlocked: Boolean = false,
) : BritenixListItem(0) {

    val preview: String?
        get() = content.firstOrNull()?.content

    companion object {
        fun fromDataItem(item: BritenixDataItem): BritenixViewItem {
            val contents = item.britenixContent?.filterNotNull() ?: emptyList()
            return BritenixViewItem(
                item.key, item.title, item.thumbUrl, item.lock, contents,
                if (contents.size > 1) 1 else 2,
                unlocked = item.lock == null || item.lock.type == 0
            )
        }
    }
}
