/*
 * Singleton that keeps a private observable bitmap for the wallpaper.
 */
package puzzle.wallpaper

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData

object LiveDataHolder {
    private val wallpaper = MutableLiveData<Bitmap>()
}
