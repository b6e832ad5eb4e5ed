/*
 * Wraps a LottieFrameBinding as a RecyclerView view holder whose item view is the binding's root.
 */
package sticker

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LottieFrameBinding

class StickerViewHolder(val binding: LottieFrameBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object
}
