package wallpaper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.holder2.LoadState
import com.bralerix.data.model.wallpaper.WallpaperCategory

class WallpaperHomeViewModel : ViewModel() {

    private val loadStateData = MutableLiveData<LoadState>()

    val categories = MutableLiveData<List<WallpaperCategory>>()

    val categoriesData = categories

    val loadState = loadStateData
    /**
     * Sections whose layout equals this value become auto_wallpaper tabs.
     */
    val autoLayoutType = 42

    var loaded = false

}
