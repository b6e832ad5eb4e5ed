/*
 * Holds an ImageTitleBinding so bind code reaches its views directly. The holder's itemView is
 * binding.root.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTitleBinding

class CardBindingViewHolder(val binding: ImageTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {

    }
}
