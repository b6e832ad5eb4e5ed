package com.bralerix.ui.britenix.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.bralerix.ui.britenix.data.BritenixContent
import com.bralerix.ui.britenix.data.BritenixDataItem
import com.bralerix.ui.britenix.data.BritenixKbGroup
import com.bralerix.ui.britenix.data.BritenixProfile
import com.zalrara.kikaguide.moduleBussiness.Lock

/**
 * A kaomoji pack or a text art of the catalog. [britenixType] is 1 (kaomoji) for a pack of several contents,
 * 2 (text art) for a single one, unless the list it comes from gives the type; [preview] is its first content.
 * Kaomoji rows are one line (view type 3), text art rows several (4).
 */
@Parcelize
data class BritenixViewItem(
    val key: String?,
    val title: String?,
    val thumbUrl: String?,
    val lock: Lock?,
    val content: List<BritenixContent>,
    val britenixType: Int,
    var unlocked: Boolean = false,
) : BritenixListItem(if (britenixType == 1) 3 else 4), Parcelable {

    val preview: String?
        get() = content.firstOrNull()?.content

    /** The stored form of this resource once unlocked; each one is its own group in the keyboard. */
    val profile: BritenixProfile
        get() = BritenixProfile(key ?: "", britenixType, key ?: "", unlocked, null, title, preview).also {
            it.content = content
        }

    /** The keyboard group this resource shows under once unlocked: its icon and title. */
    val kbGroup: BritenixKbGroup
        get() = BritenixKbGroup(key ?: "", britenixType, thumbUrl, title)

    val kbGroupKey: String
        get() = kbGroup.kbGroupKey

    val kbGroupTitle: String?
        get() = kbGroup.kbGroupTitle

    companion object {
        fun fromDataItem(item: BritenixDataItem, type: Int? = null): BritenixViewItem {
            val contents = item.britenixContent?.filterNotNull() ?: emptyList()
            return BritenixViewItem(
                item.key, item.title, item.thumbUrl, item.lock, contents,
                type ?: if (contents.size > 1) 1 else 2
            )
        }
    }
}
