/*
 * Row holder for an inflated card-text binding, paired with an optional listener. The factory
 * inflates without attaching, because RecyclerView attaches the row itself.
 */
package app.viewholder2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.britenix.BritenixListener
import app.ui.binding.CardTextBinding4

class BoundViewHolder(
    val binding: CardTextBinding4,
    val clickListener: BritenixListener?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup, listener: BritenixListener?): BoundViewHolder =
            BoundViewHolder(CardTextBinding4.inflate(inflater, parent, false), listener)
    }
}
