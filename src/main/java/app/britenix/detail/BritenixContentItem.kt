/*
 * Wraps one BritenixContent as a list Item; equality and hash come from the wrapped content alone.
 */
package app.britenix.detail

import com.bralerix.data.model.Item
import com.bralerix.ui.britenix.data.BritenixContent

/**
 * Kaomoji详情界面的条目数据
 *
 */
class BritenixContentItem(@JvmField val content: BritenixContent) : Item {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BritenixContentItem) return false

        // Two wrappers around equal content are equal, and BritenixDiffCallback depends on that.
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun toString(): String {
        return "BritenixContentViewItem(item=$content)"
    }

}
