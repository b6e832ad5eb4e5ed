package app.torrazo.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadingBinding2

/**
 * Keeps the binding public; the item view is its rootView.
 */
class ItemViewHolder(val binding: LoadingBinding2) :
    RecyclerView.ViewHolder(binding.rootView) {
    companion object
}
