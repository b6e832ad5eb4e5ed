package app.ui.holder2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameProgressBinding

class EmptyViewHolder(
    val binding: FrameProgressBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val FACTORY = PlaceholderFactory()
    }

    /**
     * Has no create method, so callers build EmptyViewHolder from a binding directly.
     */
    class PlaceholderFactory {

    }
}
