/*
 * Holds a DiyImageViewHolderBinding for a RecyclerView row, using its root as the item view.
 */
package app.ui.holder3

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DiyImageViewHolderBinding

class PanelViewHolder(val binding: DiyImageViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object
}
