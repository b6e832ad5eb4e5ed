/*
 * ViewHolder that wraps an ItemDiyActionViewHolderBinding and exposes it to adapters.
 */
package ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemDiyActionViewHolderBinding

class GridItemHolder(val binding: ItemDiyActionViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {
	
	companion object {
	}
}
