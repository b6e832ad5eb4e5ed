/*
 * Wraps the ad frame binding and uses its root view as the row view.
 */
package sticker

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdFrameBinding

class AdViewHolder(val binding: AdFrameBinding) : RecyclerView.ViewHolder(binding.rootView) {

    companion object {
    }

}
