/*
 * Wraps a PageItem as an Item that carries a mutable selected flag.
 */
package app.theme

import app.tasks.StringBuilderFactory
import com.bralerix.data.model.Item
import com.bralerix.data.model.dataset.PageItem

class NewThemeItem(val pageItem: PageItem) : Item {
    var selected = false

    /**
     * Equality and hashCode use only pageItem. Items that differ just in selected are equal, and
     * toggling selected leaves the hash unchanged.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewThemeItem) return false

        if (pageItem != other.pageItem) return false

        return true
    }

    override fun hashCode(): Int {
        return pageItem.hashCode()
    }

    override fun toString(): String {
        return StringBuilderFactory.create("NewThemeItem(pageItem=").append(pageItem).append(')').toString()
    }
}
