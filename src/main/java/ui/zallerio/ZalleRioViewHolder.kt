/*
 * Holds a FrameTextBinding so the adapter can reach each row's text view.
 */
package ui.zallerio

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameTextBinding

class ZalleRioViewHolder(val binding: FrameTextBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
    }
}
