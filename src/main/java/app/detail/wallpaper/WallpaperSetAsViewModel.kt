/*
 * Holds the wallpaper being set and four Boolean LiveData flags for loading, result, confirmation
 * and dismissal. Each public property is the same object as its mutable twin, so writers and
 * observers share one instance.
 */
package app.detail.wallpaper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.data.model.wallpaper.Wallpaper

class WallpaperSetAsViewModel : ViewModel() {

    var wallpaper: Wallpaper? = null

    val mutableLoading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = mutableLoading

    val mutableResult = MutableLiveData<Boolean>()
    val result: MutableLiveData<Boolean> = mutableResult

    val mutableConfirmed = MutableLiveData<Boolean>()
    val confirmed: MutableLiveData<Boolean> = mutableConfirmed

    val mutableDismissed = MutableLiveData<Boolean>()
    val dismissed: MutableLiveData<Boolean> = mutableDismissed

    /**
     * Uses setValue, so this must be called on the main thread.
     */
    fun setResult(result: Boolean) {
        mutableResult.value = result
    }

    fun confirm() {
        mutableConfirmed.value = true
    }
}
