/*
 * Puts a newly loaded bitmap into the maker view's active layer, locks it, resets it and lays it
 * out to the view's current size, then redraws and notifies listeners.
 */
package puzzle.wallpaper2

import android.graphics.Bitmap
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity
import app.cropper.ImageCropper

class BitmapApplyCallback(private val activity: PuzzleWallpaperActivity) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        val photoMaker = activity.binding.makerView
        val layer = photoMaker.activeLayer?.layer
        // If there is no active layer, or it is not an ImageCropper, nothing changes and no status
        // change is sent.
        if (layer is ImageCropper) {
            layer.bitmap = bitmap
            layer.isLocked = true
            layer.reset()
            layer.layoutImage(photoMaker.width, photoMaker.height)
            photoMaker.invalidate()
            photoMaker.statusChangedListener?.invoke()
        }
    }
}
