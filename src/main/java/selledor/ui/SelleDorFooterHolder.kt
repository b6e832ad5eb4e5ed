package selledor.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardRatioPreviewBinding
import com.ikeyboard.theme.pink.rgb.heart.R

/** Cell of an auto-change wallpaper (its cover picture) in a wallpaper list. */
class SelleDorFooterHolder(val binding: CardRatioPreviewBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup) = SelleDorFooterHolder(
            CardRatioPreviewBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_auto_wallpaper, parent, false)
            )
        )
    }
}
