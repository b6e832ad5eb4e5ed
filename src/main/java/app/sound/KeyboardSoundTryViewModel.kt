/*
 * Holds the keyboard sound volume for observers: on creation it reads the stored volume off the
 * main thread via SoundVolumeFetcher and publishes it through volume.
 */
package app.sound

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KeyboardSoundTryViewModel : ViewModel() {

    val mutableVolume = MutableLiveData<Float>()
    val volume: LiveData<Float> = mutableVolume

    init {
        // volume stays empty until that read finishes.
        viewModelScope.launch {
            mutableVolume.value = withContext(Dispatchers.Default) {
                fetchVolume()
            }
        }
    }

    private fun fetchVolume(): Float {
        return SoundVolumeFetcher().fetch()
    }
}
