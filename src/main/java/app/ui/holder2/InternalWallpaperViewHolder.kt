/*
 * Builds a row that previews the built-in wallpaper and offers an apply action. The factory
 * inflates internal_wallpaper_item, checks for the three required views and wraps them in
 * RippleItemBinding. The constructor then loads the image and wires the click handler, so every
 * holder is ready as soon as it exists, without a separate bind call.
 */
package app.ui.holder2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.init.WallpaperResources
import app.ui.binding.RippleItemBinding
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.ikeyboard.theme.pink.rgb.heart.R.id
import com.bralerix.widget.RippleTextView

class InternalWallpaperViewHolder(
    binding: RippleItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val FACTORY = InternalWallpaperFactory()
    }

    class InternalWallpaperFactory {
        fun create(parent: ViewGroup): InternalWallpaperViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val rootView = inflater.inflate(R.layout.internal_wallpaper_item, parent, false)

            val applyTV = rootView.findViewById<RippleTextView>(id.applyTV)
            val previewLayout = rootView.findViewById<FrameLayout>(id.previewLayout)
            val wallPaperIV = rootView.findViewById<ImageView>(id.wallpaperIV)
            if (applyTV != null &&
                previewLayout != null &&
                wallPaperIV != null
                ) {
                // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
                val binding = RippleItemBinding(
                    rootView as RelativeLayout,
                    applyTV,
                    previewLayout,
                    wallPaperIV
                )
                return InternalWallpaperViewHolder(binding)
            } else {
                // Names the first missing view in the order applyTV, previewLayout, wallpaperIV.
                val missingId = when {
                    applyTV == null -> id.applyTV
                    previewLayout == null -> id.previewLayout
                    wallPaperIV == null -> id.wallpaperIV
                    else -> 0
                }
                throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
            }
        }

    }

    /**
     * The work runs once per holder, not per bind. Glide loads the resource ID from
     * WallpaperResources, and a click uses flag 0 with the item's context to open the wallpaper
     * detail screen.
     */
    init {
        val context = itemView.context
        Glide.with(context).load(
            WallpaperResources.getWallpaperResId(
                itemView.resources
            )
        ).into(binding.icon)
        binding.rippleText.setOnClickListener(
            ClickListener(context, 0)
        )
    }

}
