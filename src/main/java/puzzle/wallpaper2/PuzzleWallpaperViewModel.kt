package puzzle.wallpaper2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.util.SizeF
import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.maker.StoryLayerList
import com.bralerix.ui.maker.data.InsStoryTemplate
import app.util2.ConsumableEvent
import kotlinx.coroutines.launch

class PuzzleWallpaperViewModel : ViewModel() {

    var template: InsStoryTemplate? = null
    var ready = false
    var cropRect: RectF = RectF()

    // LiveData 声明
    val recordLiveData = MutableLiveData<StoryLayerList>()
    /**
     * Each View property is the same instance as its mutable LiveData, not a read-only wrapper.
     */
    val recordLiveDataView = recordLiveData
    val loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveDataView = loadingLiveData
    val bitmapLiveData = MutableLiveData<ConsumableEvent<Bitmap>>()
    val bitmapLiveDataView = bitmapLiveData
    val progressLiveData = MutableLiveData<Int>()
    val progressLiveDataView = progressLiveData
    val errorLiveData = MutableLiveData<ConsumableEvent<Boolean>>()
    val errorLiveDataView = errorLiveData
    val uriLiveData = MutableLiveData<Uri>()
    val uriLiveDataView = uriLiveData

    /**
     * Empty by default; copied into every TrackSpec built below.
     */
    var pageName: String = ""

    /** 构建 TrackSpec */
    fun buildTrackSpec(unlockByAd: Boolean): TrackSpec = TrackSpec().apply {
        type = "puzzle_wallpaper"
        // Title and key become empty strings when no template is set.
        title = template?.title.orEmpty()
        key = template?.key.orEmpty()
        pageName = this@PuzzleWallpaperViewModel.pageName
        // unlockList is always "ad"; unlockType is set only when unlockByAd is true.
        unlockList = "ad"
        if (unlockByAd) unlockType = "ad"
    }

    /** Loads the template's layers (its thumbnail first) into [recordLiveData]. */
    fun loadInitialStory(template: InsStoryTemplate) {
        viewModelScope.launch { loadStoryCoroutine(template) }
    }

    /** The editing area of the template: moved layers keep within [size] (their safe zone). */
    fun editTemplate(template: InsStoryTemplate?, size: SizeF?) {
        if (template == null || size == null) return
        cropRect.set(0f, 0f, size.width, size.height)
    }

    /** The photo picked for the selected layer; a cancelled pick (null) changes nothing. */
    fun handlePickImageResult(uri: Uri?) {
        uri ?: return
        viewModelScope.launch { loadCropImageCoroutine(AppContextHolder.get().context, uri) }
    }

    /** The photo returned by the crop screen, used as the picked one. */
    fun handleCropImageResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        handlePickImageResult(result.data?.data)
    }

    /** Saves the finished picture; its uri (or an error) follows in [uriLiveData] / [errorLiveData]. */
    fun saveBitmap(bitmap: Bitmap) {
        viewModelScope.launch { saveWallpaperCoroutine(bitmap) }
    }
}
