/*
 * Tells DiffUtil when list entries match, using BritenixContentItem equality for both checks.
 */
package app.britenix.detail

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff的回调
 *
 */
class BritenixDiffCallback : DiffUtil.ItemCallback<BritenixContentItem>() {

    /**
     * An entry whose content changes therefore shows up as a removal plus an insertion, not as an
     * update.
     */
    override fun areItemsTheSame(oldItem: BritenixContentItem, newItem: BritenixContentItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: BritenixContentItem, newItem: BritenixContentItem): Boolean {
        return oldItem == newItem
    }
}
