/*
 * Shows one wallpaper thumbnail card with a small type badge. Internal wallpapers load a bundled
 * image chosen by WallpaperResources and clear the badge. Other wallpapers load the thumbnail URL
 * with a placeholder and pick the badge from their numeric type. The nested Factory inflates the
 * card layout and binds its two required child views by hand, throwing if either is absent.
 */
package app.wallpaper

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.init.WallpaperResources
import app.ui.binding.RatioImageCardBinding as MoreWallpaperItemBinding
import com.bumptech.glide.Glide
import com.bralerix.widget.RatioImageView
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.wallpaper.Wallpaper

class WallpaperViewHolder(
    val binding: MoreWallpaperItemBinding
): RecyclerView.ViewHolder(binding.root) {
    fun bindWallpaper(wallpaper: Wallpaper) {
        if (wallpaper.isInternalWallpaper) {
            Glide.with(binding.previewIV)
                .load(WallpaperResources.getWallpaperResId(binding.previewIV.resources))
                .into(binding.previewIV)
            // The badge is cleared explicitly because a recycled holder may still show a mark from
            // an earlier wallpaper.
            binding.ivMark.setImageDrawable(null)
        } else {
            val wallpaperViewHolder = this
            Glide.with(wallpaperViewHolder.itemView.context)
                .load(wallpaper.thumbUrl)
                .placeholder(R.drawable.bg_wallpaper_placeholder)
                .into(wallpaperViewHolder.binding.previewIV)
            // Types 1, 2 and 3 each map to their own badge drawable; any other value, such as 0,
            // leaves no badge.
            when (wallpaper.type) {
                1 -> {
                    wallpaperViewHolder.binding.ivMark.setImageResource(R.drawable.ic_wallpaper_type_live)
                }

                2 -> {
                    wallpaperViewHolder.binding.ivMark.setImageResource(R.drawable.ic_wallpaper_type_4d)
                }

                3 -> {
                    wallpaperViewHolder.binding.ivMark.setImageResource(R.drawable.ic_wallpaper_type_gravity)
                }

                else -> {
                    wallpaperViewHolder.binding.ivMark.setImageDrawable(null)
                }
            }
        }
    }

    class Factory {
        fun create(parent: ViewGroup): WallpaperViewHolder {
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.more_wallpaper_item, parent, false)
            // Looks up the required child views; the id of the first missing one is reported
            var missingId = R.id.ivMark
            val ivMark = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivMark) as AppCompatImageView?
            if (ivMark != null) {
                missingId = R.id.previewIV
                val previewIV = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.previewIV) as RatioImageView?
                if (previewIV != null) {
                    // The inflated root is cast to CardView, so the layout's root must be a
                    // CardView or this throws ClassCastException.
                    val binding = MoreWallpaperItemBinding(view as CardView, ivMark, previewIV)
                    return WallpaperViewHolder(binding)
                }
            }
            // Example: if ivMark is found but previewIV is not, missingId is R.id.previewIV, and
            // the message carries that view's full resource name.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    companion object {
        /**
         * One shared Factory instance, used by WallpaperListAdapter.onCreateViewHolder.
         */
        val FACTORY = Factory()
    }
}
