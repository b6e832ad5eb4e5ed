/*
 * ViewHolder that wraps an ItemDiyTitleBinding and exposes it to adapters.
 */
package ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemDiyTitleBinding

class LayoutItemHolder(val binding: ItemDiyTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object
}
