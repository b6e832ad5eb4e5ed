package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameImageTextBinding

/**
 * Holds the FrameImageTextBinding so bind code reaches views directly; itemView is binding.root.
 */
class PanelBindingViewHolder(val binding: FrameImageTextBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {

    }
}
