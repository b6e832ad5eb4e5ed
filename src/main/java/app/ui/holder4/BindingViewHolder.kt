package app.ui.holder4

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadingBinding

/**
 * The holder's item view is always binding.rootView.
 */
class BindingViewHolder(val binding: LoadingBinding) : RecyclerView.ViewHolder(binding.rootView) {
    companion object;
}
