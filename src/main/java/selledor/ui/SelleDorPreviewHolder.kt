package selledor.ui

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selledor.adapter.SelleDorUnfoldAdapter
import app.ui.binding.PlaceholderPageBinding
import com.bralerix.selledor.data.SelleDorChildItem
import com.bumptech.glide.Glide

/** The picker's row of chosen pictures: folded (up to three thumbnails) or unfolded (the whole list). */
class SelleDorPreviewHolder(val binding: PlaceholderPageBinding, val listener: SelleDorActionListener?) :
    RecyclerView.ViewHolder(binding.root) {

    val adapter = SelleDorUnfoldAdapter()

    init {
        binding.rvSelected.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSelected.adapter = adapter
    }

    fun loadPreview(imageView: ImageView, item: SelleDorChildItem) {
        imageView.visibility = android.view.View.VISIBLE
        Glide.with(imageView).load(item.url).into(imageView)
    }
}
