package selledor.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardImageTextBinding

/** A chosen picture of the unfolded row; the first one carries the "fold" button. */
class SelleDorListHolder(val binding: CardImageTextBinding, val listener: SelleDorActionListener?) :
    RecyclerView.ViewHolder(binding.root)
