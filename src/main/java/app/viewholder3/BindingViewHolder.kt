package app.viewholder3

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RatioCardBinding

/**
 * Keeps the inflated card binding so bind code can reach its views directly.
 */
class BindingViewHolder(val binding: RatioCardBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object
}
