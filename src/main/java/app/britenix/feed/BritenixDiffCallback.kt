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
        return when {
            oldItem is BritenixLoadingItem -> {
                newItem is BritenixLoadingItem
            }
            oldItem is BritenixViewItem -> {
                // A changed title or unlock state with the same key counts as the same row.
                newItem is BritenixViewItem && newItem.key == oldItem.key
            }
            else -> {
                oldItem == newItem
            }
        }
    }
}
