package wallpaper.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.ConsumableEvent
import com.bralerix.data.model.wallpaper.Wallpaper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WallpaperPreviewGuidViewModel : ViewModel() {
    var guidType: Int? = null
    var guidShown = false
    var wallpaper: Wallpaper? = null

    val mutableGuidState = MutableLiveData<ConsumableEvent<Boolean>>()
    val guidState: LiveData<ConsumableEvent<Boolean>> = mutableGuidState
    val guidStateData: MutableLiveData<ConsumableEvent<Boolean>> = mutableGuidState

    private val mutableFindMoreState = MutableLiveData<ConsumableEvent<Boolean>>()
    val findMoreState: LiveData<ConsumableEvent<Boolean>> = mutableFindMoreState

    /** Once the preview content shows: the mask guide the first time, else the find-more guide. */
    fun attachOnLoaded() {
        AttachOnLoadedCoroutine(this, wallpaper ?: return)()
    }

    /** The guide's animation asset: none ships with this build, the guide is a plain layout. */
    fun loadAsset() {}

    /**
     * Only for guidType 1, 3 or 4 with a wallpaper of type 1, 2 or 3; a null wallpaper posts
     * nothing.
     */
    fun triggerFindMoreGuidShow() {
        if (guidType == 1 || guidType == 3 || guidType == 4) {
            val isVideo = wallpaper?.let { it.type == 3 || it.type == 2 || it.type == 1 } == true
            if (isVideo) {
                // Each call schedules its own event after 2000 ms; clearing the ViewModel during
                // the delay drops it.
                viewModelScope.launch {
                    delay(2000)
                    mutableFindMoreState.value = ConsumableEvent(true)
                }
            }
        }
    }
}
