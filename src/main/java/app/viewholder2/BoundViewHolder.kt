package app.viewholder2

import androidx.recyclerview.widget.RecyclerView
import app.britenix.BritenixListener
import app.ui.binding.CardTextBinding4

/**
 * The binding's root is the item view; clickListener may be null.
 */
class BoundViewHolder(
    val binding: CardTextBinding4,
    val clickListener: BritenixListener?
) : RecyclerView.ViewHolder(binding.root)
