package app.image

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemContentBinding

/**
 * Exposes the binding so ImageLoadListener can reach ivContent directly.
 */
class ContentViewHolder(val binding: ItemContentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object
}
