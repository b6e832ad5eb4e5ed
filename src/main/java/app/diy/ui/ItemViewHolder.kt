/*
 * RecyclerView holder for one grid item, keeping its binding and the listener that unlock clicks
 * go to.
 */
package app.diy.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GridItemBinding
import diy.complete.UnlockItemListener

class ItemViewHolder(
    val binding: GridItemBinding,
    val onItemClickListener: UnlockItemListener,
) : RecyclerView.ViewHolder(binding.root) {

    companion object
}
