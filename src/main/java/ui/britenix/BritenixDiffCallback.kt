/*
 * Compares BritenixContentItem entries for ListAdapter diffing, and uses equality for both checks.
 */
package ui.britenix

import androidx.recyclerview.widget.DiffUtil
import app.britenix.detail.BritenixContentItem

class BritenixDiffCallback : DiffUtil.ItemCallback<BritenixContentItem>() {
    override fun areItemsTheSame(oldItem: BritenixContentItem, newItem: BritenixContentItem): Boolean {
        // Because identity is equality, an edited item is diffed as a removal plus an insertion,
        // not as a change.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: BritenixContentItem,
        newItem: BritenixContentItem
    ): Boolean {
        return oldItem == newItem
    }
}
