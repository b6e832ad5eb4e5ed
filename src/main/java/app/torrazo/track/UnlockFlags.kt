package app.torrazo.track

import androidx.lifecycle.MutableLiveData

/**
 * Set once a DIY theme is saved from the complete screens: its parts count as unlocked from then on.
 */
object UnlockFlags {
    val unlocked = MutableLiveData<Boolean>()
}
