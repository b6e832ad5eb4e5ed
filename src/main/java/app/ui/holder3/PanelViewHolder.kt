package app.ui.holder3

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DividedIconBinding

/**
 * Holds the inflated binding so the adapter can reach its views directly.
 */
class PanelViewHolder(val binding: DividedIconBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object
}
