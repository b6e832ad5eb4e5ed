package app.ui.holder4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadingBinding

/**
 * The holder's item view is always binding.rootView.
 */
class BindingViewHolder(val binding: LoadingBinding) : RecyclerView.ViewHolder(binding.rootView) {
    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            BindingViewHolder(LoadingBinding.inflate(inflater, parent, false))
    }
}
