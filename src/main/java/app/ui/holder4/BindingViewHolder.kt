/*
 * Holds a RecyclerView row built from DiyImageViewHolderBinding; create inflates the binding for
 * parent and wraps its root view.
 */
package app.ui.holder4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DiyImageViewHolderBinding

class BindingViewHolder(val binding: DiyImageViewHolderBinding) : RecyclerView.ViewHolder(binding.rootView) {
    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder =
            BindingViewHolder(DiyImageViewHolderBinding.inflate(inflater, parent))
    }
}
