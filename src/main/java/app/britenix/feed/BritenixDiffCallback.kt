package app.britenix.feed

import androidx.recyclerview.widget.DiffUtil
import com.bralerix.ui.britenix.list.BritenixListItem
import com.bralerix.ui.britenix.list.BritenixViewItem

class BritenixDiffCallback : DiffUtil.ItemCallback<BritenixListItem>() {
    /**
     * Full equality decides whether the contents changed.
     */
    override fun areContentsTheSame(oldItem: BritenixListItem, newItem: BritenixListItem): Boolean {
        return oldItem == newItem
    }

    /**
     * Loading rows all match each other, britenix rows match by key, and any other row matches only
     * an equal item.
     */
    override fun areItemsTheSame(oldItem: BritenixListItem, newItem: BritenixListItem): Boolean {
        val oldItem1: BritenixListItem = oldItem
        val newItem1: BritenixListItem = newItem
        return when {
            oldItem1 is BritenixLoadingItem -> {
                newItem1 is BritenixLoadingItem
            }
            oldItem1 is BritenixViewItem -> {
                // A changed title or unlock state with the same key counts as the same row.
                newItem1 is BritenixViewItem && newItem1.key == oldItem1.key
            }
            else -> {
                oldItem1 == newItem1
            }
        }
    }
}
