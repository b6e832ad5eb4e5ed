package app.detail.wallpaper

import app.wallpaper.repository.WallpaperRepository
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.detail.WallpaperSetAsFragment

/** Fetches the wallpaper's resource, then hands its image URL (empty if missing) to the fragment. */
suspend fun downloadWallpaperThenApply(
    wallpaper: Wallpaper,
    activity: WallpaperSetAsFragment,
    screen: Int?
) {
    // Any null along the chain becomes an empty string, so the fragment is called even when there
    // is no URL.
    val imageUrl = WallpaperRepository.getWallpaperResource(wallpaper)?.content?.imageUrl.orEmpty()
    activity.applyWallpaperFromUrl(imageUrl, screen)
}
