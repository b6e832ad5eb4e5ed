package wallpaper

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardRatioPreviewBinding

/**
 * Holds a CardRatioPreviewBinding whose root is the item view.
 */
class BindingHolder(val binding: CardRatioPreviewBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
    }

}
