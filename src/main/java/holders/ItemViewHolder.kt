/*
 * Binds an image card to an Item, loading a preview image with Glide and setting a small type
 * badge. Wallpapers and story templates are each handled in their own type check, and any other
 * Item leaves both views unchanged. Holders are recycled, so each handled branch sets or clears
 * the badge to avoid showing a stale one.
 */
package holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.init.WallpaperResources
import app.ui.binding.RatioImageCardBinding
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.Item
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.maker.data.InsStoryTemplate

class ItemViewHolder(
    val binding: RatioImageCardBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Item) {
        when (item) {
            is Wallpaper -> {
                // Built-in wallpapers load a resource id chosen by WallpaperResources instead of a
                // URL, and never show a badge.
                if (item.isInternalWallpaper) {
                    Glide.with(binding.previewIV)
                        .load(WallpaperResources.getWallpaperResId(binding.previewIV.resources))
                        .into(binding.previewIV)
                    binding.ivMark.setImageDrawable(null)
                } else {
                    // Remote thumbnails show the placeholder while loading and also when the load
                    // fails.
                    Glide.with(binding.previewIV)
                        .load(item.thumbUrl)
                        .placeholder(R.drawable.bg_wallpaper_placeholder)
                        .error(R.drawable.bg_wallpaper_placeholder)
                        .into(binding.previewIV)
                    // Types 1, 2 and 3 map to the live, 4D and gravity badges; any other value
                    // clears the badge.
                    when (item.type) {
                        1 -> binding.ivMark.setImageResource(R.drawable.ic_wallpaper_type_live)
                        2 -> binding.ivMark.setImageResource(R.drawable.ic_wallpaper_type_4d)
                        3 -> binding.ivMark.setImageResource(R.drawable.ic_wallpaper_type_gravity)
                        else -> binding.ivMark.setImageDrawable(null)
                    }
                }
            }
        }

        // This check runs separately from the one above, so the story template path does not
        // depend on the wallpaper branch.
        when (item) {
            is InsStoryTemplate -> {
                Glide.with(binding.previewIV)
                    .load(item.thumbUrl)
                    .placeholder(R.drawable.bg_wallpaper_placeholder)
                    .error(R.drawable.bg_wallpaper_placeholder)
                    .into(binding.previewIV)
                binding.ivMark.setImageDrawable(null)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): ItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The layout is inflated by resource id and then bound, with attachToRoot set to false
            // as RecyclerView requires.
            val view = inflater.inflate(R.layout.item_mix_wallpaper, parent, false)
            val binding = RatioImageCardBinding.bind(view)
            return ItemViewHolder(binding)
        }
    }
}
