/*
 * Holds an ItemDiyTitleBinding for a RecyclerView row, using its root as the item view.
 */
package app.ui.holder3

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemDiyTitleBinding

class BindingViewHolder(val binding: ItemDiyTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object
}
