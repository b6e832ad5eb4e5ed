/*
 * Holds the sync state list. syncStateView refers to the same LiveData object, so a value set on
 * syncState is seen through both.
 */
package app.wallpaper

import androidx.lifecycle.MutableLiveData
import android.app.Application
import androidx.lifecycle.AndroidViewModel

class WallpapersViewModel(
    application: Application
): AndroidViewModel(application) {
    val syncState: MutableLiveData<List<Int>> = MutableLiveData()
    val syncStateView: MutableLiveData<List<Int>> = syncState
}
