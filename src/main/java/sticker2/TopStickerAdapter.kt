/*
 * Binds each top sticker pack as a row showing a strip of preview images and a final tile with a
 * "+N" count of the remaining stickers. Clicking a row passes its item to the listener given at
 * construction. Entries that are not StickerResViewItem are left to BaseRecommendAdapter.
 */
package sticker2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.Item
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.widget.ViewVisibilityUtils
import recommend.BaseRecommendAdapter
import settings.SettingsService

class TopStickerAdapter(
    val listener: (StickerResViewItem) -> Any?,
) : BaseRecommendAdapter<Item>(
    emptyLayoutRes = R.layout.item_top_sticker,
    placeholderRes = R.drawable.bg_shape_top_sticker_item, spanCount = 2
) {

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as? TopStickerViewHolder ?: return
        // The recommend lists also hold Loading/More entries; those are bound by the base adapter.
        val item = items[position] as? StickerResViewItem ?: return

        val stickerConfigs = item.res.stickerContent?.stickerConfigs ?: return
        // The number of previews, final tile included: 6 on large screens, 4 otherwise.
        val count = if (SettingsService.isLargeScreen()) 6 else 4

        val previewImages = with(holder.binding) {
            arrayListOf(ivPreview1, ivPreview2, ivPreview3, ivPreview4, ivPreview5)
        }

        // Slots from count - 1 upward are hidden. Earlier slots load their config when one exists
        // and stay invisible otherwise, which keeps the spacing. For example, count 4 with 2
        // configs loads slots 0 and 1, leaves slot 2 invisible, and hides slots 3 and 4.
        for (i in 0..4) {
            val imageView = previewImages[i]
            if (i >= count - 1) {
                ViewVisibilityUtils.gone(imageView)
            } else if (stickerConfigs.size > i) {
                Glide.with(imageView).load(stickerConfigs[i].url).into(imageView)
                ViewVisibilityUtils.visible(imageView)
            } else {
                ViewVisibilityUtils.invisible(imageView)
            }
        }

        // The final tile shows only when the pack fills all count slots. It shows config count - 1
        // and adds "+" plus the number of configs beyond count. For example, count 4 with 7
        // configs shows config 3 with "+3".
        val size = stickerConfigs.size
        holder.binding.flContainer.visibility =
            if (size >= count) View.VISIBLE else View.INVISIBLE

        if (size >= count) {
            if (size > count) {
                ViewVisibilityUtils.visible(holder.binding.tvCount)
                holder.binding.tvCount.text = "+${size - count}"
            } else {
                ViewVisibilityUtils.gone(holder.binding.tvCount)
            }

            ViewVisibilityUtils.visible(holder.binding.ivPreview)
            Glide.with(holder.binding.ivPreview)
                .load(stickerConfigs[count - 1].url)
                .into(holder.binding.ivPreview)
        }

        // Each bind installs a new listener that captures the item now bound.
        holder.binding.root.setOnClickListener(TopStickerClickListener(this, item))
    }

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TopStickerViewHolder.create(parent)
    }
}
