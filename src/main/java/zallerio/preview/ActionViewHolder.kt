/*
 * Wraps an inflated text card for action rows and keeps the optional listener that click handlers
 * reach through the holder.
 */
package zallerio.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardTextBinding

class ActionViewHolder(
    val binding: CardTextBinding,
    val listener: ItemListener?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup, listener: ItemListener?): ActionViewHolder {
            // Passing false leaves attaching the view to the RecyclerView.
            val binding = CardTextBinding.inflate(inflater, parent, false)
            return ActionViewHolder(binding, listener)
        }
    }
}
