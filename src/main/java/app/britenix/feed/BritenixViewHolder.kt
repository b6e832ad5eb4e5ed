package app.britenix.feed

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FourTextBinding

class BritenixViewHolder(val binding: FourTextBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The empty companion lets extension functions be declared on BritenixViewHolder.Companion.
     */
    companion object
}
