/*
 * RecyclerView holder around a CardRatioPreviewBinding; create inflates it against the parent
 * without attaching it, leaving attachment to RecyclerView.
 */
package wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardRatioPreviewBinding

class BindingHolder(val binding: CardRatioPreviewBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup) =
            BindingHolder(CardRatioPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}
