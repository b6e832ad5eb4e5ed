/*
 * Wraps a RatioCardBinding in a RecyclerView holder; the shared FACTORY inflates it without
 * attaching to the parent, leaving RecyclerView to add the view.
 */
package app.viewholder3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RatioCardBinding

class BindingViewHolder(val binding: RatioCardBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val FACTORY = Factory()
    }

    class Factory {
        fun factory(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder =
            BindingViewHolder(RatioCardBinding.inflate(inflater, parent, false))
    }
}
