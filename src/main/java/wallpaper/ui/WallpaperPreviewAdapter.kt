/*
 * Shows three fixed pages for one wallpaper in a horizontal list. Each page loads the wallpaper
 * image into secondIcon and an overlay drawable chosen by position into firstIcon. When wallpaper
 * is null, the image comes from WallpaperResources instead.
 */
package wallpaper.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.FrameTwoIconBinding
import app.init.WallpaperResources

import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.wallpaper.Wallpaper

class WallpaperPreviewAdapter(

    val wallpaper: Wallpaper?

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class PreviewViewHolder(

        val binding: FrameTwoIconBinding

    ) : RecyclerView.ViewHolder(binding.rootView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val previewHolder = holder as PreviewViewHolder
        // Page 0 shows the wallpaper alone, pages 1 and 2 overlay the desktop and lock screen previews
        val previewRes = when (position) {
            1 -> R.drawable.preview_desktop
            2 -> R.drawable.preview_lockscreen
            else -> 0
        }
        val icon = previewRes
        val context = previewHolder.itemView.context
        /**
         * The content imageUrl is the main load; a second request for thumbUrl is passed to g0,
         * and the placeholder drawable is passed to w.
         */
        if (wallpaper != null) {
            Glide.with(context).load(wallpaper.content.imageUrl)
                .g0(Glide.with(context).load(wallpaper.thumbUrl))
                .w(R.drawable.promotion_keyboard_placeholder)
                .h()
                .into(previewHolder.binding.secondIcon)
        } else {
            Glide.with(context).load(WallpaperResources.getWallpaperResId(context.resources))
                .into(previewHolder.binding.secondIcon)
        }
        /**
         * On page 0, icon is 0 rather than a drawable id.
         */
        Glide.with(context).load(icon)
            .into(previewHolder.binding.firstIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PreviewViewHolder(
            FrameTwoIconBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // Fixed at three to match the 0, 1 and 2 cases in onBindViewHolder.
        return 3
    }
}
