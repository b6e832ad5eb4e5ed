package recommend

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintRootBinding

/** Wrapper ViewHolder for ViewBinding items in the recommend feed. */
class BindingViewHolder(
    val binding: ConstraintRootBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The empty companion object allows extension functions on BindingViewHolder.Companion.
     */
    companion object
}
