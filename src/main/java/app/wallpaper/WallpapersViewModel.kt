package app.wallpaper

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.t_2

class WallpapersViewModel(
    application: Application
): AndroidViewModel(application) {
    val syncState: t_2<List<Int>> = t_2()
    /**
     * Same object as syncState, so both names see every update.
     */
    val syncStateView: t_2<List<Int>> = syncState
}
