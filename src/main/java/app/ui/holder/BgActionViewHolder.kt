/*
 * Holds a ratio card binding and an optional click callback that ClickDispatcher type 0 invokes
 * with the item.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RatioCardPairBinding

class BgActionViewHolder(
    val binding: RatioCardPairBinding,
    val onClick: ((Any) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    companion object {}
}
