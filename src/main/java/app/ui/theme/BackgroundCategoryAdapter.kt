/*
 * Shows background categories as rows with a title and a thumbnail, marking the selected row
 * through its root view's selected state. Taps are reported through onCategorySelect with the
 * position and category, but the tap itself changes no selection; callers move the highlight with
 * selectCategory. Callers fill categories directly.
 */
package app.ui.theme

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.res.bg.model.BackgroundCategory
import app.ui.binding.ItemBgCategoryBinding
class BackgroundCategoryAdapter : RecyclerView.Adapter<BackgroundCategoryAdapter.BackgroundCategoryViewHolder>() {

  var onCategorySelect: ((Int, BackgroundCategory) -> Unit)? = null

  val categories = ArrayList<BackgroundCategory>()

  // Moves the selection to the given position and refreshes only the rows that changed.
  fun selectCategory(position: Int) {
    val deselected = ArrayList<Int>()
    val selected = ArrayList<Int>()
    // For example, with row 0 selected, selectCategory(2) clears row 0 and sets row 2, which gives
    // two refreshes; selecting the current row changes nothing, and an out-of-range position
    // clears every row.
    categories.forEachIndexed { index, category ->
      if (category.isSelected && position != index) {
        category.isSelected = false
        deselected.add(index)
      } else if (!category.isSelected && position == index) {
        category.isSelected = true
        selected.add(index)
      }
    }
    deselected.forEach { notifyItemChanged(it) }
    selected.forEach { notifyItemChanged(it) }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundCategoryViewHolder {
    val binding = ItemBgCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return BackgroundCategoryViewHolder(binding)
  }

  override fun onBindViewHolder(holder: BackgroundCategoryViewHolder, position: Int) {
    // A position beyond the list leaves the row unbound instead of throwing.
    val item = categories.getOrNull(position) ?: return
    holder.bind(item)
    // The listener is replaced on each bind, so it reports the position and item this row was last
    // bound with.
    holder.itemView.setOnClickListener { onCategorySelect?.invoke(position, item) }
  }

  override fun getItemCount(): Int = categories.size

  class BackgroundCategoryViewHolder(val binding: ItemBgCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BackgroundCategory) {
      binding.root.isSelected = item.isSelected
      binding.tvTitle.text = item.title
      Glide.with(binding.ivBg)
        .load(item.url)
        .placeholder(R.drawable.placeholder_diy_bg_category)
        .into(binding.ivBg)
    }
  }
}
