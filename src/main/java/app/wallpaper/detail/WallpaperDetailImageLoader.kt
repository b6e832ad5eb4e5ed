package app.wallpaper.detail

import com.bumptech.glide.Glide
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.wallpaper.detail.style3.WallpaperDetailActivity3
import imageeffect.ImageEffect
import wallpaperres.wallpaperResId

class WallpaperDetailImageLoader(val activity: WallpaperDetailActivity3) :
    (Wallpaper) -> Unit {
    override fun invoke(wallpaper: Wallpaper) {
        val binding = activity.binding
        // Internal wallpapers load from a local resource id. All others load from their URLs.
        if (wallpaper.isInternalWallpaper) {
            val localResource = activity.resources.wallpaperResId
            // Only the icon gets ImageEffect. imageD shows the same source without it.
            Glide.with(activity)
                .load(localResource).F(ImageEffect())
                .into(binding.iconImage)
            Glide.with(binding.imageD)
                .load(localResource)
                .into(binding.imageD)
        } else {
            Glide.with(activity)
                .load(wallpaper.thumbUrl).F(ImageEffect())
                .into(binding.iconImage)
            // imageD requests the full content image, with a separate thumbnail request passed
            // through g0.
            Glide.with(binding.imageD)
                .load(wallpaper.content.getImageUrl())
                .g0(
                    Glide.with(binding.imageD)
                        .load(wallpaper.thumbUrl)
                )
                .h()
                .into(binding.imageD)
        }
    }
}
