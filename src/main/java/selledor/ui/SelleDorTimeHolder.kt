package selledor.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextItemBinding2

/** A row of the interval / time-of-day chooser. */
class SelleDorTimeHolder(val binding: TextItemBinding2) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup) =
            SelleDorTimeHolder(TextItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
