/*
 * Holds a FrameProgressBinding row, inflated without attaching to the parent, for use as an empty
 * or progress cell.
 */
package app.ui.holder2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameProgressBinding

class EmptyViewHolder(
    val binding: FrameProgressBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val FACTORY = PlaceholderFactory()
    }

    class PlaceholderFactory {
        fun create(parent: ViewGroup) =
            EmptyViewHolder(FrameProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
