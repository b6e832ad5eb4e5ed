/*
 * Holds an image-text binding and an optional callback typed to AiPicToPicFeatureItem, which
 * PicToPicClickListener type 0 invokes.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding2
import com.bralerix.data.ai.data.AiPicToPicFeatureItem

class PicToPicViewHolder(val binding: ImageTextBinding2, val onClick: ((AiPicToPicFeatureItem) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {
    companion object {}
}
