/*
 * Loads a wallpaper's images into two views of the detail screen: a blurred copy into iconImage
 * and an unblurred copy into imageD. Internal wallpapers use one local resource id for both views.
 * Other wallpapers use the thumbnail URL for the blurred copy, and the full content image URL for
 * imageD, with the thumbnail as an early placeholder.
 */
package app.wallpaper.detail

import com.bumptech.glide.Glide
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.wallpaper.detail.style3.WallpaperDetailActivity3
import jp.wasabeef.glide.transformations.BlurTransformation as ImageEffect
import app.init.WallpaperResources

class WallpaperDetailImageLoader(val activity: WallpaperDetailActivity3) :
    (Wallpaper) -> Unit {
    override fun invoke(wallpaper: Wallpaper) {
        val binding = activity.binding
        if (wallpaper.isInternalWallpaper) {
            val localResource = WallpaperResources.getWallpaperResId(activity.resources)
            Glide.with(activity)
                .load(localResource).transform(ImageEffect())
                .into(binding.iconImage)
            Glide.with(binding.imageD)
                .load(localResource)
                .into(binding.imageD)
        } else {
            // The blur transformation is built with its default settings.
            Glide.with(activity)
                .load(wallpaper.thumbUrl).transform(ImageEffect())
                .into(binding.iconImage)
            // imageD requests the full content image, with a separate thumbnail request passed
            // through thumbnail.
            Glide.with(binding.imageD)
                .load(wallpaper.content.imageUrl)
                .thumbnail(
                    Glide.with(binding.imageD)
                        .load(wallpaper.thumbUrl)
                )
                .dontAnimate()
                .into(binding.imageD)
        }
    }
}
