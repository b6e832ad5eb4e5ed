package app.britenix.feed

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameAdBinding2

/**
 * Holds the ad container that BritenixFeedAdapter fills and shows or hides.
 */
class AdViewHolder(val binding: FrameAdBinding2) : RecyclerView.ViewHolder(binding.root) {
    companion object {
    }
}
