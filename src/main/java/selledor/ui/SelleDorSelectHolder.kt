package selledor.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameCardBinding
import com.bralerix.selledor.data.SelleDorChildItem

/** A page of the auto-change wallpaper's picture pager. */
class SelleDorSelectHolder(
    val binding: FrameCardBinding,
    val onItemClick: ((SelleDorChildItem) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup, onItemClick: ((SelleDorChildItem) -> Unit)?) =
            SelleDorSelectHolder(FrameCardBinding.inflate(LayoutInflater.from(parent.context), parent, false), onItemClick)
    }
}
