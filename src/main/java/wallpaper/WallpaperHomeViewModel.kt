/*
 * Holds the wallpaper home's category list and load state as LiveData, and runs
 * FetchCategoriesCoroutine in viewModelScope so the work is cancelled when the view model is
 * cleared.
 */
package wallpaper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.holder2.LoadState
import com.bralerix.data.model.wallpaper.WallpaperCategory

class WallpaperHomeViewModel : ViewModel() {

    private val loadStateData = MutableLiveData<LoadState>()

    val categories = MutableLiveData<List<WallpaperCategory>>()

    /**
     * categoriesData and loadState refer to the same LiveData objects as categories and
     * loadStateData, not copies.
     */
    val categoriesData = categories

    val loadState = loadStateData
    val autoLayoutType = 42

    var loaded = false

    /** Whether the tab strip is unfolded into the full list of categories. */
    var isTabListExpanded = false

    fun fetchCategories() {
        viewModelScope.launch { FetchCategoriesCoroutine(this@WallpaperHomeViewModel).fetchCategories(this) }
    }

}
