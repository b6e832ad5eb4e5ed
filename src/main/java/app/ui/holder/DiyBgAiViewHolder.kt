/*
 * Holds an icon frame binding and an optional callback that ActionClickListener type 0 invokes
 * with the item.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameIconBinding

class DiyBgAiViewHolder(
    val binding: FrameIconBinding,
    val onClick: ((Any) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    companion object {}
}
