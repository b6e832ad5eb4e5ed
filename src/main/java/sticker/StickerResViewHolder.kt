/*
 * Holds the views of one sticker-pack row and fills its preview slots. Factory.create inflates the
 * row layout, looks up each required child and builds the binding handed to the holder.
 * bindPreview is then called once per preview slot with that slot's image and card views.
 */
package sticker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.ResStickerElement
import com.bralerix.widget.RatioCardView
import app.ui.binding.StickerListItemBinding

class StickerResViewHolder(
    val binding: StickerListItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bindPreview(
        list: List<ResStickerElement>,
        index: Int,
        iv: ImageView,
        cv: View,
    ) {
        // A slot with a matching element loads its url with Glide. A slot past the end of the list
        // is hidden but keeps its space, so shorter lists keep the row layout.
        if (list.size > index) {
            Glide.with(iv).load(list[index].url).into(iv)
            cv.isVisible = true
        } else {
            cv.isInvisible = true
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): StickerResViewHolder {
            // Inflated against the parent for layout params but not attached, as RecyclerView
            // attaches the item view itself.
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sticker_list_res, parent, false)

            // 查找必需的子View, 缺失时抛出异常
            fun <T : View> requireView(id: Int): T =
                ViewBindings.findChildViewById<T>(itemView, id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(itemView.resources.getResourceName(id))
                    )

            val btnAdd = requireView<AppCompatTextView>(R.id.btnAdd)
            val btnAdded = requireView<AppCompatTextView>(R.id.btnAdded)
            val cardView1 = requireView<RatioCardView>(R.id.card_view1)
            val cardView2 = requireView<RatioCardView>(R.id.card_view2)
            val cardView3 = requireView<RatioCardView>(R.id.card_view3)
            val cardView4 = requireView<RatioCardView>(R.id.card_view4)
            val cardView5 = requireView<RatioCardView>(R.id.card_view5)
            val ivPreview1 = requireView<AppCompatImageView>(R.id.ivPreview1)
            val ivPreview2 = requireView<AppCompatImageView>(R.id.ivPreview2)
            val ivPreview3 = requireView<AppCompatImageView>(R.id.ivPreview3)
            val ivPreview4 = requireView<AppCompatImageView>(R.id.ivPreview4)
            val ivPreview5 = requireView<AppCompatImageView>(R.id.ivPreview5)
            // Looked up only so that a missing preview container fails here; the view is not kept
            // in the binding.
            requireView<LinearLayout>(R.id.layoutStickerPreview)
            val tvCount = requireView<TextView>(R.id.tv_count)
            val tvTitle = requireView<AppCompatTextView>(R.id.tvTitle)
            // The root is cast to ConstraintLayout, so a layout with another root type throws
            // here.
            val binding = StickerListItemBinding(
                itemView as ConstraintLayout,
                btnAdd,
                btnAdded,
                cardView1,
                cardView2,
                cardView3,
                cardView4,
                cardView5,
                ivPreview1,
                ivPreview2,
                ivPreview3,
                ivPreview4,
                ivPreview5,
                tvCount,
                tvTitle,
            )
            return StickerResViewHolder(binding)
        }
    }
}
