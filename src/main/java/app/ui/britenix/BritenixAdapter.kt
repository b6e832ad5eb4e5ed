/*
 * RecyclerView adapter that shows items as text tiles with cycling backgrounds and reports taps
 * through onItemClick. Holders are inflated from item_recommend_text_art through RatioTextBinding.
 * Binding checks the holder type, the position range and the item type, then sets the title, picks
 * a background and attaches an ItemClickListener.
 */
package app.ui.britenix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RatioTextBinding
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.Item
import com.bralerix.ui.britenix.list.BritenixViewItem
import recommend.BaseRecommendAdapter
import recommend.ThemeIconIds

class BritenixAdapter constructor(val onItemClick: (BritenixViewItem) -> Unit) :
    BaseRecommendAdapter<Item>(R.layout.item_recommend_text_art) {

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_text_art, parent, false)
        return ArtViewHolder(RatioTextBinding.bind(view))
    }

    inner class ArtViewHolder(private val binding: RatioTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BritenixViewItem, position: Int) {
            // A null preview shows as empty text.
            binding.titleText.text = item.preview.orEmpty()
            // Backgrounds repeat every six positions: position 7 takes 7 % 6 = 1, the same as
            // position 1, so iconResIds needs at least six entries.
            binding.root.setBackgroundResource(ThemeIconIds.iconResIds[position % 6])
            binding.root.setOnClickListener(ItemClickListener(this@BritenixAdapter, item))
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val array = items
        // A foreign holder or an out-of-range position leaves the view as it was.
        if (holder is ArtViewHolder && position >= 0 && position < array.size) {
            val item = array[position]
            // Items that are not BritenixViewItem are skipped.
            if (item is BritenixViewItem) {
                holder.bind(item, position)
            }
        }
    }
}
