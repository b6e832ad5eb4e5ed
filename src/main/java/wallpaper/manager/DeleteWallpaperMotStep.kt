/*
 * Deletes the wallpaper's Mot3D item, using the application context from AppContextHolder, when
 * invoked as a suspend step.
 */
package wallpaper.manager

import appcontext.AppContextHolder
import app.wallpaper.mot.Mot3DRepository

import com.garnera.wallpaper.model.toMotWallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper

class DeleteWallpaperMotStep(private val wallpaper: Wallpaper) {
    suspend operator fun invoke() {
        val item = wallpaper.toMotWallpaperItem()
        // A wallpaper with no Mot item mapping makes this step do nothing.
        if (item != null) {
            Mot3DRepository.deleteWallpaperItem(AppContextHolder.get().getContext(), item)
        }
    }
}
