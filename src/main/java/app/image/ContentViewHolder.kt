/*
 * Holds the inflated ItemContentBinding for one RecyclerView row, so callers reach its views
 * through binding.
 */
package app.image

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemContentBinding

class ContentViewHolder(val binding: ItemContentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Passes false for attaching because RecyclerView adds the row view to parent itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): ContentViewHolder =
            ContentViewHolder(ItemContentBinding.inflate(inflater, parent, false))
    }
}
