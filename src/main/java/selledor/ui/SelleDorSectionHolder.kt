package selledor.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selledor.adapter.SelleDorAllAdapter
import app.ui.binding.RecyclerBinding

/** The picker's grid of the pictures not chosen yet. */
class SelleDorSectionHolder(val binding: RecyclerBinding, val listener: SelleDorActionListener?) :
    RecyclerView.ViewHolder(binding.root) {

    val adapter = SelleDorAllAdapter()

    init {
        binding.list.layoutManager = GridLayoutManager(binding.root.context, 3)
        binding.list.adapter = adapter
    }
}
