/*
 * Holds a wallpaper list and a current position; wallpapers exposes the very same mutable LiveData
 * as mutableWallpapers.
 */
package wallpaper.preview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.data.model.wallpaper.Wallpaper

class WallpaperListViewModel : ViewModel() {
    var currentPosition: Int = 0
    val mutableWallpapers = MutableLiveData<List<Wallpaper>>()
    val wallpapers: MutableLiveData<List<Wallpaper>> = mutableWallpapers
}
