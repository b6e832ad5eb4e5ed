/*
 * RecyclerView holder for the DIY image cell; it keeps its binding public so the adapter can reach
 * the views, and create inflates one against the parent.
 */
package app.torrazo.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DiyImageViewHolderBinding

class ItemViewHolder(val binding: DiyImageViewHolderBinding) :
    RecyclerView.ViewHolder(binding.rootView) {
    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder =
            ItemViewHolder(DiyImageViewHolderBinding.inflate(inflater, parent))
    }
}
