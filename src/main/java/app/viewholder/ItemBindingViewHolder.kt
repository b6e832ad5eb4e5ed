/*
 * Holds a FrameAdBinding3 so bind code reaches its views directly. The holder's itemView is
 * binding.root.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameAdBinding3

class ItemBindingViewHolder(val binding: FrameAdBinding3) : RecyclerView.ViewHolder(binding.root) {

    companion object {

    }
}
