package wallpaper

import androidx.lifecycle.ViewModel
import androidx.lifecycle.t_2
import app.ui.holder2.LoadState
import com.bralerix.data.model.wallpaper.WallpaperCategory

class WallpaperHomeViewModel : ViewModel() {

    private val loadStateData = t_2<LoadState>()

    val categories = t_2<List<WallpaperCategory>>()

    val categoriesData = categories

    val loadState = loadStateData
    /**
     * Sections whose layout equals this value become auto_wallpaper tabs.
     */
    val autoLayoutType = 42

    var loaded = false

}
